/*
 * ViewPager subclass that runs a looping image carousel. init stores the activity and views,
 * optionally adds one indicator dot per view, and installs LoopPagerAdapter. For two or more views
 * it also installs a slower scroller, a Timer that advances one page each interval, and a touch
 * listener that pauses that Timer. Helper classes read and write the package-visible fields, so
 * init must run first.
 */
package com.evvalia.android.imgscroll;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evvalia.android.R;

import java.util.List;
import java.util.Timer;

public class MyImgScroll extends ViewPager {
	Activity activity;
	Timer timer;
	List<View> views;
	// 滚动时间间距
	int intervalMs = 0;
	// 上个position
	int lastPosition = 0;
	// 当前position
	int currentPosition = 0;

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void stopAutoScroll() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public final void init(Activity activity, List<View> views,
			LinearLayout indicators) {
		this.activity = activity;
		this.views = views;
		intervalMs = 4000;

		if (indicators != null) {
			// 添加indicators
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			for (int i = 0; i < this.views.size(); i++) {
				indicators.addView(inflater.inflate(R.layout.single_indicator,
						null));
			}
			// 选中第一个
			indicators.getChildAt(0).findViewById(R.id.indicator_id)
					.setBackgroundResource(R.drawable.dot_focused);
			// 添加viewpager监听
			this.setOnPageChangeListener(new PageIndicatorListener(this,
					indicators));
		}
		this.setAdapter(new LoopPagerAdapter(this, (byte) 0));
		if (views.size() > 1) {
			ViewPagerScroller viewPagerScroller = new ViewPagerScroller(
					this.activity);
			viewPagerScroller.attachTo(this);
			// 开始滚动
			this.startAutoScroll();
			// 重写点击事件
			this.setOnTouchListener(new PagerTouchListener(this));
		}
		if (this.views.size() > 1) {
			// 从一个很大的position开始，这样向左和向右都能滚动很久
			int startPosition = (Integer.MAX_VALUE / 2);
			// viewPager需要一个整数，为了让它开始于0，做一下转换
			startPosition = startPosition - (startPosition % this.views.size());
			// Example: MAX_VALUE/2 is 1073741823; with 4 views it drops by 3 to 1073741820, a
			// multiple of 4, so the first page shown is views[0].
			this.setCurrentItem(startPosition);
		}
	}

	/**
	 * Makes a new Timer on each call, since a cancelled Timer cannot schedule again.
	 */
	public final void startAutoScroll() {
		timer = new Timer();
		timer.schedule(new AutoScrollTask(this), intervalMs, intervalMs);
	}
}
