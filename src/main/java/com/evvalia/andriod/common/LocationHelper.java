/*
 * Copies the type screen's GeoPoint into a LatLng, applying no scaling to either coordinate.
 */
package com.evvalia.andriod.common;

import com.amap.api.maps.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.android.activity.DRS_SelectTypeActivity;

/**
 * Reads the last fix of the type screen. The values stay in microdegrees (E6), as the GeoPoint
 * holds them; the speed screen divides them by 1E6.
 */
public final class LocationHelper {

	private LocationHelper() {
	}

	/**
	 * Null while the screen has no fix yet.
	 */
	public static LatLng getLocation(DRS_SelectTypeActivity activity) {
		// Reads the public geoPoint field directly, so the result is the fix held at call time; a
		// latitude of 39.9 degrees arrives as 39900000.0.
		GeoPoint point = activity.geoPoint;
		if (point == null) {
			return null;
		}
		return new LatLng(point.getLatitudeE6(), point.getLongitudeE6());
	}
}
