/*
 * A tap starts a Baidu nearby search around FaXianDitu.lastPoint.
 */
package com.evvalia.android.activity;

import android.view.View;

/**
 * 搜索 on the find map: places holding the typed text within 5 km of my location. MapSearchListener
 * lists them.
 */
final class NearbySearchClickListener implements View.OnClickListener {
	final FaXianDitu activity;

	NearbySearchClickListener(FaXianDitu activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The typed text is trimmed first, so surrounding spaces do not change the search.
		activity.search.poiSearchNearBy(activity.searchInput.getText().toString().trim(), FaXianDitu.lastPoint, 5000);
	}
}
