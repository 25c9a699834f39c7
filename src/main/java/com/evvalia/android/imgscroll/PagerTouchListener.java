package com.evvalia.android.imgscroll;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {
	final MyImgScroll scroll;

	PagerTouchListener(MyImgScroll scroll) {
		this.scroll = scroll;
	}

	/**
	 * Any action other than ACTION_UP or ACTION_CANCEL pauses auto-scroll, and those restart it.
	 * Returning false lets the ViewPager still handle the swipe.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			scroll.startAutoScroll();
		} else {
			scroll.stopAutoScroll();
		}
		return false;
	}
}
