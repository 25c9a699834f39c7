// Stand-in for the Baidu search SDK's MKRoute: a route's end and its length in metres.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
	private final GeoPoint end;
	private final int distance;

	MKRoute(GeoPoint end, int distance) {
		this.end = end;
		this.distance = distance;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getDistance() {
		return distance;
	}
}
