package com.evvalia.android.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, so sendRefreshMessage is called off the UI thread.
 */
final class LocationTimerTask extends TimerTask {
	final FaXianDitu activity;
	LocationTimerTask(FaXianDitu faXianDitu) {
		this.activity=faXianDitu;
	}
	@Override
	public final void run() {
		this.activity.sendRefreshMessage();
	}
}
