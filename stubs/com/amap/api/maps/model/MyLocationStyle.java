// Stand-in for the AMap SDK's MyLocationStyle: how the my-location dot should look; the map draws no dot, so nothing is kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {
	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		return this;
	}
}
