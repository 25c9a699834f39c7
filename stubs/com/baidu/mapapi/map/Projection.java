// Stand-in for the Baidu map SDK's Projection: turns a pixel of the map view into a point by Web Mercator around the map's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint c = mapView.getMapCenter();
		double world = 256 * Math.pow(2, mapView.getZoomLevel());
		double cx = (c.getLongitudeE6() / 1E6 + 180) / 360 * world;
		double lat = Math.toRadians(c.getLatitudeE6() / 1E6);
		double cy = (0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI)) * world;
		double px = cx + x - mapView.getWidth() / 2.0;
		double py = cy + y - mapView.getHeight() / 2.0;
		double lng = px / world * 360 - 180;
		double latRad = 2 * Math.atan(Math.exp((0.5 - py / world) * 2 * Math.PI)) - Math.PI / 2;
		return new GeoPoint((int) Math.round(Math.toDegrees(latRad) * 1E6), (int) Math.round(lng * 1E6));
	}
}
