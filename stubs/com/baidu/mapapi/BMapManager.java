// Stand-in for the Baidu map SDK's BMapManager: the engine the app starts and stops; there is no engine here, so it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public void init(String key, MKGeneralListener listener) {
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
