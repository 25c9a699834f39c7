// Stand-in for a step of the old AMap search SDK's Route: a straight stretch between two points.
package com.amap.api.search.route;

import com.amap.api.search.core.LatLonPoint;

public class Segment {
	private final LatLonPoint first;
	private final LatLonPoint last;

	Segment(LatLonPoint first, LatLonPoint last) {
		this.first = first;
		this.last = last;
	}

	public LatLonPoint getFirstPoint() {
		return first;
	}

	public LatLonPoint getLastPoint() {
		return last;
	}
}
