// Stand-in for the Baidu map SDK's BMapManager: the engine the app starts and stops; keeps only its key and state.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private String key;
	private boolean started;

	public BMapManager(Context context) {
	}

	public void init(String key, MKGeneralListener listener) {
		this.key = key;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void destroy() {
		started = false;
	}

	public String getKey() {
		return key;
	}

	public boolean isStarted() {
		return started;
	}
}
