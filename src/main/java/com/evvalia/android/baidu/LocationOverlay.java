/*
 * A thin MyLocationOverlay subclass that takes the location data at construction. The marker and
 * popup view it is given are ignored.
 */
package com.evvalia.android.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

/**
 * The "my location" overlay. A null marker or popup view keeps the SDK's default look, which is
 * all the screens ask for.
 */
public class LocationOverlay extends MyLocationOverlay {

	public LocationOverlay(MapView mapView, Drawable marker, LocationData data, View popupView) {
		super(mapView);
		// The data is applied at once, so the overlay has a position when it is first drawn.
		setData(data);
	}
}
