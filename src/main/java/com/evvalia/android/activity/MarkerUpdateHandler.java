/*
 * Shows the globally selected device on the Gaode map when a message arrives. One car marker is
 * created on the first message and is moved and relabelled on later ones. The camera then animates
 * to the device at the zoom CameraChangeListener2 last recorded. With no selected device, the
 * camera goes to a fixed point at that zoom.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

final class MarkerUpdateHandler extends Handler {

	final GaodeLastLocationActivity activity;

	MarkerUpdateHandler(GaodeLastLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		if (GlobalConfig.deviceLocation != null) {
			String msg = this.activity.getResources().getString(
					R.string.message_success_to_locate);
			this.activity.showToast(msg);
			LatLng latLng = new LatLng(
					GlobalConfig.deviceLocation.getOffsetLat(),
					GlobalConfig.deviceLocation.getOffsetLng());
			
			String location = GlobalConfig.deviceLocation.getAddress();
			// A missing address becomes empty text, so the length check and concatenation below
			// still work.
			if (location == null) {
				location = "";
			}
			// Text is split after the eighth character. For example, 12 characters give 8, a line
			// break, then 4.
			if (location.length() > 8) {
				location = location.substring(0, 8) + "\r\n"
						+ location.substring(8, location.length());
			}

			// The snippet is the GPS time, a colon, then the wrapped address; time T and address
			// ABCDEFGHIJ give T:ABCDEFGH, a line break, then IJ.
			String snippet = GlobalConfig.deviceLocation.getGpsTime() + ":"
					+ location;
			// Keeping a single marker avoids stacking a new car icon on each update;
			// MapClickListener2 hides this same marker's info window.
			if (this.activity.lastMarker == null) {
				BitmapDescriptor iconDescriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_car);
				MarkerOptions markerOption = new MarkerOptions().position(
						latLng).title(
						GlobalConfig.deviceLocation.getDeviecName()).icon(
						iconDescriptor).snippet(snippet);

				this.activity.lastMarker = this.activity.aMap.addMarker(markerOption);
			} else {
				this.activity.lastMarker.setPosition(latLng);
				this.activity.lastMarker.setSnippet(snippet);

				this.activity.lastMarker.setTitle(GlobalConfig.deviceLocation
						.getDeviecName());
			}

			this.activity.aMap.animateCamera(CameraUpdateFactory
					.newLatLngZoom(latLng, this.activity.zoomLevel));
		} else {
			this.activity.aMap.animateCamera(CameraUpdateFactory
					.newLatLngZoom(new LatLng(22.54230732942930D, 114.083914160728450D), this.activity.zoomLevel));
		}

		super.handleMessage(message);
	}
}
