/*
 * Map camera listener that copies the zoom level to the map activity each time a camera move ends,
 * so later camera animations keep the user's zoom.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class CameraZoomListener2 implements AMap.OnCameraChangeListener {
    final gaodeMapActivity activity;

    CameraZoomListener2(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        this.activity.zoomLevel = cameraPosition.zoom;
    }

    /**
     * Moves still in progress are ignored; only the final position counts.
     */
    public final void onCameraChange(CameraPosition cameraPosition) {
    }
}
