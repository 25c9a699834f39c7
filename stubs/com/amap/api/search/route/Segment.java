// Stand-in for a step of the old AMap search SDK's Route: a straight stretch with its length in metres.
package com.amap.api.search.route;

import com.amap.api.search.core.LatLonPoint;

public class Segment {
	private final LatLonPoint first;
	private final LatLonPoint last;
	private final int length;

	Segment(LatLonPoint first, LatLonPoint last, int length) {
		this.first = first;
		this.last = last;
		this.length = length;
	}

	public LatLonPoint getFirstPoint() {
		return first;
	}

	public LatLonPoint getLastPoint() {
		return last;
	}

	public int getLength() {
		return length;
	}
}
