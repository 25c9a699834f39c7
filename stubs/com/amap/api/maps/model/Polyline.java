// Stand-in for the AMap SDK's Polyline: keeps the line's points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
	private final List<Polyline> onMap;
	private volatile List<LatLng> points;

	/** Made by AMap.addPolyline; onMap is the map's line list, which remove() leaves. */
	public Polyline(List<Polyline> onMap, PolylineOptions options) {
		this.onMap = onMap;
		this.points = copy(options.getPoints());
	}

	private static List<LatLng> copy(List<LatLng> points) {
		return Collections.unmodifiableList(new ArrayList<LatLng>(points));
	}

	/** The line keeps its own copy, as the app goes on adding to the list it passes. */
	public void setPoints(List<LatLng> points) {
		this.points = copy(points);
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void remove() {
		onMap.remove(this);
	}
}
