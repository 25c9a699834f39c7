/*
 * Closes the open info window of the last device marker when the map is tapped; with no marker or
 * no window shown, the tap does nothing.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

final class MapClickListener2
implements OnMapClickListener {
	final GaodeLastLocationActivity activity;
	MapClickListener2(final GaodeLastLocationActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onMapClick(LatLng latLng) {
		if ((this.activity.lastMarker != null)
				&& (this.activity.lastMarker.isInfoWindowShown())) {
			this.activity.lastMarker.hideInfoWindow();
		}
	}
}
