// Stand-in for the AMap SDK's PolylineOptions: collects a line's points; colour and width are not kept, as nothing is drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
	private final List<LatLng> points = new ArrayList<LatLng>();

	public PolylineOptions color(int color) {
		return this;
	}

	public PolylineOptions width(float width) {
		return this;
	}

	public PolylineOptions addAll(Iterable<LatLng> points) {
		for (LatLng p : points)
			this.points.add(p);
		return this;
	}

	List<LatLng> getPoints() {
		return points;
	}
}
