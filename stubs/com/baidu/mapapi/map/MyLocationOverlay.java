// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the location data it shows and whether the compass is on.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
