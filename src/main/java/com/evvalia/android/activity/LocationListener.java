/*
 * Copies each Baidu location fix into the map screen's location overlay, stores it as the shared
 * last point, and animates the map to it.
 */
package com.evvalia.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationListener implements BDLocationListener {
	final FaXianDitu activity;
	public LocationListener(final FaXianDitu faXianDitu) {
		this.activity=faXianDitu;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, and fixes are taken only while the activity's firstFix flag is
		// true.
		if ((location == null) || (!this.activity.firstFix))
			return;
		this.activity.locationData.latitude = location.getLatitude();
		this.activity.locationData.longitude = location
				.getLongitude();
		this.activity.locationData.accuracy = location.getRadius();
		this.activity.locationData.direction = location.getDerect();
		this.activity.overlay.setData(this.activity.locationData);

		// GeoPoint takes integer microdegrees: 22.5 degrees times 1E6 gives 22500000, and the cast
		// drops any remaining fraction.
		FaXianDitu.lastPoint = new GeoPoint((int) (this.activity.locationData.latitude * 1E6),
				(int) (this.activity.locationData.longitude * 1E6));
		this.activity.mapView.refresh();

		this.activity.mapView.getController().animateTo(
				new GeoPoint(
						(int) (this.activity.locationData.latitude * 1E6),
						(int) (this.activity.locationData.longitude * 1E6)));

	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
