/*
 * Handles the list's refresh and load-more gestures. Each posts a reload task to the activity's
 * handler, to run two seconds later.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

final class DataListRefreshListener implements XListView.IXListViewListener 
{
	final DRS_DataListActivity activity;

	DataListRefreshListener(final DRS_DataListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh()
	{
		this.activity.handler.postDelayed(new RefreshDataTask(this), 2000L);
	}
	
	@Override
	public final void onLoadMore() 
	{
		this.activity.handler.postDelayed(new LoadMoreDataTask(this), 2000L);
	}
}
