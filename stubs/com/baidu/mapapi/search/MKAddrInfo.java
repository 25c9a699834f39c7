// Stand-in for the Baidu search SDK's MKAddrInfo: only a callback parameter type here (the app makes no geocoding call).
package com.baidu.mapapi.search;

public class MKAddrInfo {
}
