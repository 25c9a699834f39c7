/*
 * Advances the pager one item on the UI thread; the adapter's modulo mapping makes this wrap
 * around the views.
 */
package com.evvalia.android.imgscroll;

final class ScrollNextRunnable implements Runnable {
	final AutoScrollTask task;

	ScrollNextRunnable(AutoScrollTask task) {
		this.task = task;
	}

	public final void run() {
		// 下一个position
		task.scroll.setCurrentItem(task.scroll.getCurrentItem() + 1);
	}
}
