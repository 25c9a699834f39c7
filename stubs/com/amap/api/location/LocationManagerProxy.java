// Stand-in for the old AMap location SDK's LocationManagerProxy: posts the fix from stub.location/stub.citycode to both of the listener's onLocationChanged methods on the main looper, once per request.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationManagerProxy {
	static final String DEFAULT_LOCATION = "22.543099,114.057868";
	static final String DEFAULT_CITY_CODE = "0755";

	private static LocationManagerProxy instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<AMapLocationListener>();

	private LocationManagerProxy() {
	}

	/** One manager for the whole app until destory(). */
	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null)
			instance = new LocationManagerProxy();
		return instance;
	}

	/**
	 * Registers the listener and posts one fix to it, as an AMapLocation and then as a Location. The
	 * fix is dropped if the listener is removed before the looper runs it; there are no repeats,
	 * whatever minTime says.
	 */
	public void requestLocationUpdates(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listeners.contains(listener)) {
					AMapLocation fix = currentFix(provider);
					listener.onLocationChanged(fix);
					listener.onLocationChanged((Location) fix);
				}
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	/** (sic) Drops every listener; the next getInstance makes a new manager. */
	public void destory() {
		listeners.clear();
		synchronized (LocationManagerProxy.class) {
			if (instance == this)
				instance = null;
		}
	}

	static AMapLocation currentFix(String provider) {
		// The fix comes from the stub.location property, or from the default, and is the same on
		// every request. The SDK locates the device instead.
		String[] parts = System.getProperty("stub.location", DEFAULT_LOCATION).split(",");
		AMapLocation fix = new AMapLocation(provider);
		fix.setLatitude(Double.parseDouble(parts[0].trim()));
		fix.setLongitude(Double.parseDouble(parts[1].trim()));
		fix.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString("citycode", System.getProperty("stub.citycode", DEFAULT_CITY_CODE));
		fix.setExtras(extras);
		return fix;
	}
}
