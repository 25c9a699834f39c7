/*
 * A tap on a found place records its point in a static field, then opens FaXianDitu with the
 * place's name, address and coordinates.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.MKPoiInfo;

/**
 * Opens the find map with the extras RouteSearchHandler reads: "which" 0 searches a route and
 * "styles" 1 makes it a drive, from my location to the tapped place.
 */
final class FoundItemClickListener implements AdapterView.OnItemClickListener {
	final App_FoundListActivity activity;

	FoundItemClickListener(App_FoundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes getAllPoi directly, so the rows must be in the same order as
		// the result list.
		MKPoiInfo info = App_FoundListActivity.poiResult.getAllPoi().get(position);
		App_FoundListActivity.foundPoint = info.pt;
		Intent intent = new Intent(activity, FaXianDitu.class);
		intent.putExtra("which", "0");
		intent.putExtra("styles", "1");
		intent.putExtra("name", info.name);
		intent.putExtra("phone", "");
		// The SDK keeps coordinates as integer micro-degrees; for example, 39915000 / 1E6 gives
		// 39.915 degrees.
		intent.putExtra("Lat", info.pt.getLatitudeE6() / 1E6);
		intent.putExtra("Lon", info.pt.getLongitudeE6() / 1E6);
		intent.putExtra("address", info.address);
		activity.startActivityWithAnim(intent);
	}
}
