package com.evvalia.android.Server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

/**
 * Started (not bound) service that polls for new messages on a timer.
 */
public class PopMessageServer extends Service {

	private final static String logTag = PopMessageServer.class.getName();
	Timer timer = null;

	public PopMessageServer() {

	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(logTag, "onBind");
		// Binding is not supported; clients can only start this service.
		return null;
	}

	@Override
	public void onCreate() {
		Log.i(logTag, "onCreate");

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i(logTag, "onDestroy");
		super.onDestroy();

		// The timer is only created in onStart, so it is still null if the service was never
		// started.
		if (timer != null) {
			timer.cancel();
		}
		

	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i(logTag, "onStart");
		super.onStart(intent, startId);
		
		// The poll task runs on this timer's own background thread, not on the main thread.
		// A repeated start replaces the timer of the last one.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		
		
		// Poll for new messages right away and then every 10 seconds

		timer.scheduleAtFixedRate(new PopMessageTask(this), 0L, 10 * 1000);
	}

}
