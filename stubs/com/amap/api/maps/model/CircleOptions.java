// Stand-in for the AMap SDK's CircleOptions: collects a circle's centre and radius (metres); colours and width are not kept, as nothing is drawn.
package com.amap.api.maps.model;

public final class CircleOptions {
	private LatLng center;
	private double radius;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	public CircleOptions strokeColor(int color) {
		return this;
	}

	public CircleOptions fillColor(int color) {
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		return this;
	}

	LatLng getCenter() {
		return center;
	}

	double getRadius() {
		return radius;
	}
}
