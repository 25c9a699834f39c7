/*
 * Singleton registry of live activities: each screen adds itself in onCreate, and finishAll closes
 * every one still running and then empties the list.
 */
package com.evvalia.andriod.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that registers in onCreate, so that all can be closed on exit.
 */
public final class ActivityCollector {

	private static final ActivityCollector instance = new ActivityCollector();

	/**
	 * Holds strong references to the screens; entries leave only through finishAll.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityCollector() {
	}

	public static ActivityCollector getInstance() {
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		// contains stops a screen from being registered twice; both methods lock the same single
		// instance.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes every collected activity that is still running and forgets them all.
	 */
	public synchronized void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
