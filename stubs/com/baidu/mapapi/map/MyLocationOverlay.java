// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the location data it shows; no compass is drawn.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;

	/**
	 * The map view is ignored, so the location marker is never drawn, unlike the SDK overlay,
	 * which draws it on that view.
	 */
	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
	}
}
