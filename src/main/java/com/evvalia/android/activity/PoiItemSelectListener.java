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
		// The destination fields are set first, so the text view and the map both show the chosen
		// point.
		this.owner.activity.destinationPoint = poiItem.getPoint();
		this.owner.activity.destinationName = poiItem.getTitle();
		this.owner.activity.destinationView.setText(this.owner.activity.destinationName);
		
		this.owner.activity.showOnMap(this.owner.activity.mapView, this.owner.activity.destinationPoint);
	}
}
