/*
 * Runs on the Timer thread each period and posts a ScrollNextRunnable to the activity's UI thread.
 */
package com.evvalia.android.imgscroll;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {
	final MyImgScroll scroll;

	AutoScrollTask(MyImgScroll scroll) {
		this.scroll = scroll;
	}

	public final void run() {
		// UI主线程中执行
		scroll.activity.runOnUiThread(new ScrollNextRunnable(this));
	}
}
