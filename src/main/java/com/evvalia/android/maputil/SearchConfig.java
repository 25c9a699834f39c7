package com.evvalia.android.maputil;

import com.amap.api.maps.model.LatLng;

/**
 * Search settings shared by the map screens. Both come from the latest location fix and are null
 * until the first one.
 */
public class SearchConfig {
	/**
	 * City code of the latest fix, e.g. "0755"; POI searches are limited to it.
	 */
	public static String cityCode;
	/**
	 * Position of the latest fix.
	 */
	public static LatLng currentLocation;
}
