/*
 * Runs on the UI thread after SecondDeviceLocationPollTask stores a fresh location in
 * GlobalConfig.deviceLocation, and moves the device marker and camera of CopyOfgaodeMapActivity1.
 * The marker and trackLine are created on the first suitable run and reused afterwards. In
 * trackMode 2 each position also extends the blue trackPoints line.
 */
package com.evvalia.android.activity;

import android.graphics.Color;
import android.util.Log;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

final class SecondDeviceLocationDrawTask implements Runnable {

	final SecondDeviceLocationPollTask task;

	SecondDeviceLocationDrawTask(SecondDeviceLocationPollTask task) {
		this.task = task;
	}

	public final void run() {
		if (GlobalConfig.deviceLocation != null) {
			Log.i("画", "绘制界面:" + this.task.activity.trackMode);
			// The stored lastPosition is replaced only in trackMode 1 or 2, or while it is still
			// null; other modes keep drawing the old position. The toast shows on every run in
			// modes 1 and 2.
			if ((this.task.activity.trackMode == 1)
					|| (this.task.activity.trackMode == 2)
					|| (this.task.activity.lastPosition == null)) {
				this.task.activity.showToast(this.task.activity.getResources()
						.getString(R.string.realtime_mode_started));
				this.task.activity.lastPosition = new LatLng(
						GlobalConfig.deviceLocation.getOffsetLat(),
						GlobalConfig.deviceLocation.getOffsetLng());
			}

			if (this.task.activity.deviceMarker == null) {
				BitmapDescriptor icon = BitmapDescriptorFactory
						.fromResource(R.drawable.car);
				MarkerOptions markerOptions = new MarkerOptions()
						.position(this.task.activity.lastPosition)
						.title(GlobalConfig.deviceLocation.getDeviecName())
						.icon(icon);
				this.task.activity.deviceMarker = this.task.activity.map
						.addMarker(markerOptions);
			} else {
				this.task.activity.deviceMarker
						.setPosition(this.task.activity.lastPosition);
				this.task.activity.deviceMarker
						.setTitle(GlobalConfig.deviceLocation.getDeviecName());
			}
			this.task.activity.map.animateCamera(CameraUpdateFactory
					.newLatLngZoom(this.task.activity.lastPosition,
							this.task.activity.zoomLevel));
			// Duplicates are filtered only once trackPoints holds two or more points, so the first
			// repeat still gets in: P, P, Q gives [P, P, Q].
			if (this.task.activity.trackMode == 2) {
				if (this.task.activity.trackPoints.size() > 1) {
					LatLng lastPoint = this.task.activity.trackPoints
							.get(-1 + this.task.activity.trackPoints.size());
					if (!this.task.activity.lastPosition.equals(lastPoint))
						this.task.activity.trackPoints
								.add(this.task.activity.lastPosition);
				} else {
					this.task.activity.trackPoints
							.add(this.task.activity.lastPosition);
				}
				if ((this.task.activity.trackLine == null)
						&& (this.task.activity.trackPoints.size() > 1)) {
					PolylineOptions lineOptions = new PolylineOptions();
					lineOptions.color(Color.BLUE).width(6.0F)
							.addAll(this.task.activity.trackPoints);
					this.task.activity.trackLine = this.task.activity.map
							.addPolyline(lineOptions);
				}
				// Once the line exists with its first two points, every later growth past two
				// resends the full list through setPoints.
				if (this.task.activity.trackPoints.size() > 2)
					this.task.activity.trackLine
							.setPoints(this.task.activity.trackPoints);

			}

		} else {
			// Before any location is known, the camera goes to a fixed default coordinate.
			this.task.activity.map
					.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							22.5423073294293D, 114.08391416072845D),
							this.task.activity.zoomLevel));
		}
	}
}
