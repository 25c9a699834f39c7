/*
 * Scroller that replaces ViewPager's private mScroller field by reflection so every page scroll
 * uses this object's own duration.
 */
package com.evvalia.android.imgscroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public final class ViewPagerScroller extends Scroller {
	private int duration = 500;
	Context context;

	public ViewPagerScroller(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 绑定ViewPager
	 */
	public final void attachTo(ViewPager viewPager) {
		// On any failure the exception is swallowed and the pager keeps its own scroller.
		try {
			Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
			mScrollerField.setAccessible(true);
			duration = 700;//滚动时间间距
			mScrollerField.set(viewPager, this);
		} catch (Exception e) {
		}
	}

	/**
	 * Both overloads use this.duration, which is 700 ms once attached.
	 */
	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// 忽略传入的时长，统一使用自定义时长
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
