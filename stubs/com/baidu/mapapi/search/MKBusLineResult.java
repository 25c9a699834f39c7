// Stand-in for the Baidu search SDK's MKBusLineResult: a bus line's route; only a callback parameter type here (the app makes no bus-line search, so none is made).
package com.baidu.mapapi.search;

public abstract class MKBusLineResult {
	public abstract MKRoute getBusRoute();
}
