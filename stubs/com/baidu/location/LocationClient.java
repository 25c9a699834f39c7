// Stand-in for the Baidu location SDK's LocationClient: posts the fix from stub.location to its listeners on the main looper, on start() and per requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	private static final String DEFAULT_LOCATION = "22.543099,114.057868";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private volatile boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		if (started)
			return;
		started = true;
		postFix();
	}

	public void stop() {
		started = false;
	}

	/** 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		postFix();
		return 0;
	}

	// Accuracy and direction are not known from the setting, so they are 0.
	private void postFix() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!started)
					return;
				String[] parts = System.getProperty("stub.location", DEFAULT_LOCATION).split(",");
				BDLocation fix = new BDLocation(Double.parseDouble(parts[0].trim()),
						Double.parseDouble(parts[1].trim()), 0f, 0f);
				for (BDLocationListener l : listeners)
					l.onReceiveLocation(fix);
			}
		});
	}
}
