/*
 * Records the map zoom once each camera move finishes, so later camera animations in
 * GaodeLastLocationActivity reuse the zoom the user last chose; moves still in progress are
 * ignored.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

final class CameraChangeListener2
implements OnCameraChangeListener {
	final GaodeLastLocationActivity activity;
		CameraChangeListener2(final GaodeLastLocationActivity activity) {
			this.activity = activity;
		}
		@Override
		public final void onCameraChange(CameraPosition position) {
		}
 
		@Override
		public final void onCameraChangeFinish(CameraPosition position) {
			this.activity.zoomLevel = position.zoom;
		}
}
