// Stand-in for the Baidu search SDK's MKBusLineResult: a bus line's route (the app makes no bus-line search).
package com.baidu.mapapi.search;

public class MKBusLineResult {
	private final MKRoute busRoute;

	public MKBusLineResult(MKRoute busRoute) {
		this.busRoute = busRoute;
	}

	public MKRoute getBusRoute() {
		return busRoute;
	}
}
