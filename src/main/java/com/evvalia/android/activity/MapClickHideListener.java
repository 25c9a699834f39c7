/*
 * Map click listener that hides the selected marker's info window when the map is tapped; nothing
 * happens if there is no marker or its window is already hidden.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapClickHideListener implements AMap.OnMapClickListener {
    final gaodeMapActivity activity;

    MapClickHideListener(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void onMapClick(LatLng latLng) {
        if (this.activity.selectedMarker != null && this.activity.selectedMarker.isInfoWindowShown()) {
            this.activity.selectedMarker.hideInfoWindow();
        }
    }
}
