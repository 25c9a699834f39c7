/*
 * Turns the list's pull-to-refresh and load-more gestures into reload tasks posted on the
 * activity's handler, each starting 2000 ms after the gesture.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView.IXListViewListener;

final class ListRefreshListener implements IXListViewListener {
	final EDogMainActivity1 activity;
	ListRefreshListener(final EDogMainActivity1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new RefreshDataTask2(this),
		2000L);

	}
	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new LoadMoreDataTask2(this),
		2000L);
	}
}
