/*
 * Tracks a vertical touch gesture on the list to tell a pull from a scroll. A long enough pull at
 * the top, a footer click, or an idle scroll that ends on the footer becomes a call to the
 * listener. Two flags, refreshing and loading, keep each call from repeating until the owner
 * resets it, and load more stays off until one of the setup aliases runs. The header hint text
 * shows the gesture state: resting, ready to release, or refreshing.
 */
package com.evvalia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and a "load more" footer. The header is row 0, so item clicks
 * read position - 1. Pulling the top of the list down past the header calls refresh(); a click on
 * the footer, or scrolling to the end, calls loadMore(). Both call the listener until it answers
 * with stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final String HINT_PULL = "下拉刷新";
	private static final String HINT_READY = "松开刷新数据";
	private static final String HINT_REFRESHING = "正在刷新...";
	private static final String HINT_MORE = "查看更多";
	private static final String HINT_LOADING = "正在加载...";

	private IXListViewListener listener;
	private final LinearLayout headerSlot;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footerView;
	/**
	 * 50 dp in pixels, e.g. 100 px on a density 2 screen; a pull must move further than this.
	 */
	private final int pullDistance;
	/**
	 * False until setup() or one of its aliases runs, so neither the footer nor scrolling can load
	 * more before then.
	 */
	private boolean loadMoreEnabled;
	private boolean refreshing;
	private boolean loading;
	/**
	 * Y of the last ACTION_DOWN; -1 means no gesture is being tracked, and pulled() then answers
	 * false.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pullDistance = (int) (50 * context.getResources().getDisplayMetrics().density);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER_HORIZONTAL);
		headerSlot = new LinearLayout(context);
		headerHint = new TextView(context);
		headerHint.setText(HINT_PULL);
		headerHint.setTextSize(12);
		headerTime = new TextView(context);
		headerTime.setTextSize(10);
		header.addView(headerSlot);
		header.addView(headerHint);
		header.addView(headerTime);
		// Added as a non-selectable row, yet item clicks still count it as position 0.
		addHeaderView(header, null, false);

		// Not an item: its own click listener loads more, so item clicks never see it.
		footerView = new TextView(context);
		footerView.setText(HINT_MORE);
		footerView.setTextSize(12);
		footerView.setGravity(Gravity.CENTER);
		// A quarter of pullDistance above and below, e.g. 25 px at density 2.
		footerView.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		LinearLayout footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footer.addView(footerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);

		// The list listens to its own scrolls; a later setOnScrollListener call replaces this
		// listener and stops load more on scroll.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setListViewListener(IXListViewListener listener) {
		setXListViewListener(listener);
	}

	// ---- the callers' names for "turn on pull refresh and load more"

	public void setup() {
		loadMoreEnabled = true;
		footerView.setVisibility(View.VISIBLE);
		resetHeaderView();
	}

	public void initialize() {
		setup();
	}

	public void enablePullRefresh() {
		setup();
	}

	public void resetState() {
		setup();
	}

	/**
	 * Puts a view of the caller's at the top of the header.
	 */
	public void setHeaderView(View view) {
		if (view == null || view.getParent() == headerSlot) {
			return;
		}
		// A view can have only one parent, so it leaves its old one before it is added here.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		// The slot holds at most one view.
		headerSlot.removeAllViews();
		headerSlot.addView(view);
	}

	/**
	 * Back to the resting header, ready for the next pull.
	 */
	public void resetHeaderView() {
		// Clearing the flag lets the next pull call onRefresh again.
		refreshing = false;
		headerHint.setText(HINT_PULL);
	}

	public void stopRefresh() {
		resetHeaderView();
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText(HINT_MORE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * What a finished pull does: tells the listener to refresh, once until stopRefresh().
	 */
	public void refresh() {
		if (refreshing || listener == null) {
			return;
		}
		// Set before calling the listener, so a pull that ends while onRefresh runs does nothing
		// more.
		refreshing = true;
		headerHint.setText(HINT_REFRESHING);
		listener.onRefresh();
	}

	/**
	 * What the footer does: tells the listener to load more, once until stopLoadMore().
	 */
	public void loadMore() {
		// loading is cleared only by stopLoadMore().
		if (!loadMoreEnabled || loading || listener == null) {
			return;
		}
		loading = true;
		footerView.setText(HINT_LOADING);
		listener.onLoadMore();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!refreshing) {
				// While refreshing, the hint stays on the refreshing text.
				headerHint.setText(pulled(ev) ? HINT_READY : HINT_PULL);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only a release that counts as a pull refreshes; a short drag just resets the hint.
			if (pulled(ev)) {
				refresh();
			} else if (!refreshing) {
				headerHint.setText(HINT_PULL);
			}
			// Cleared so that a later move without a fresh down is never taken for a pull.
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (!refreshing) {
				headerHint.setText(HINT_PULL);
			}
			downY = -1;
			break;
		}
		// The event is always passed on, so the list still scrolls and takes clicks normally
		// during a pull.
		return super.dispatchTouchEvent(ev);
	}

	/** The finger went down at the top of the list and moved far enough down. */
	private boolean pulled(MotionEvent ev) {
		// e.g. pullDistance 100, down at y 40 and now at y 150: 110 > 100, so it counts; it also
		// needs the header row to be the first one visible.
		return downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > pullDistance;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount() includes the header and footer, so with 10 items it is 12 and the footer is
		// position 11; an idle stop with that row visible loads more.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
