package com.evvalia.android.imgscroll;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {
	final MyImgScroll scroll;

	PagerTouchListener(MyImgScroll scroll) {
		this.scroll = scroll;
	}

	/**
	 * Any action other than ACTION_UP pauses auto-scroll, and ACTION_UP restarts it. Returning
	 * false lets the ViewPager still handle the swipe.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			scroll.startAutoScroll();
		} else {
			scroll.stopAutoScroll();
		}
		return false;
	}
}
