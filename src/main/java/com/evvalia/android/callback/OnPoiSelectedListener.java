/*
 * A one-method callback over the AMap PoiItem type; implementers get the chosen item.
 */
package com.evvalia.android.callback;

import com.amap.api.search.poisearch.PoiItem;

/**
 * Called with the POI the user picked from a result list.
 */
public interface OnPoiSelectedListener {
	void onPoiSelected(PoiItem poiItem);
}
