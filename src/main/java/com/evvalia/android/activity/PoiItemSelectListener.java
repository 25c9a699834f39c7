package com.evvalia.android.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.evvalia.android.callback.OnPoiSelectedListener;

/**
 * Applies a chosen POI as the navigation destination.
 */
final class PoiItemSelectListener implements OnPoiSelectedListener {
	final NavigationPoiHandler owner;
	PoiItemSelectListener(final NavigationPoiHandler handler) {
		super();
		this.owner = handler;
	}
	@Override
	public final void onPoiSelected(final PoiItem poiItem) {
		// The destination fields are set first, so the text view shows the chosen point before
		// the route opens on the map.
		this.owner.activity.endLatLon = poiItem.getPoint();
		this.owner.activity.endText = poiItem.getTitle();
		this.owner.activity.endInput.setText(this.owner.activity.endText);
		
		this.owner.activity.openRoute(this.owner.activity.startLatLon, this.owner.activity.endLatLon);
	}
}
