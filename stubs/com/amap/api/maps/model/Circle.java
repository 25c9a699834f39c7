// Stand-in for the AMap SDK's Circle: keeps the circle's centre and radius (metres).
package com.amap.api.maps.model;

public final class Circle {
	private final LatLng center;
	private final double radius;

	public Circle(CircleOptions options) {
		this.center = options.getCenter();
		this.radius = options.getRadius();
	}

	public LatLng getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}
}
