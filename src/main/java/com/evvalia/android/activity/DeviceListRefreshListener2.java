/*
 * Pull-list listener for the device list. A pull-down refresh and a load-more request are each
 * posted as a task to the activity's refreshHandler.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView.IXListViewListener;

final class DeviceListRefreshListener2 implements IXListViewListener
{
	
	/**
	 * The outer OBDDevicelistActivity.
	 */
	final OBDDevicelistActivity activity;
	
	/**
	 * Constructors.
	 * @param activity The OBDDevicelistActivity.
	 */
	DeviceListRefreshListener2(final OBDDevicelistActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		
		// The 2000 ms delay runs the task on the looper thread of refreshHandler.
		activity.refreshHandler.postDelayed(new RefreshDeviceListTask(this), 2000);
		
	}
	
	@Override
	public void onLoadMore() {
		
		activity.refreshHandler.postDelayed(new LoadMoreDeviceListTask(this), 2000);
		
	}

}
