/*
 * Answers the device list's pull-down and pull-up gestures. It posts the refresh task or the
 * load-more task to the activity's refresh handler, each after a 2000 ms delay.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

/*
 * 设备列表更新监听器
 */
final class DeviceListRefreshListener implements XListView.IXListViewListener
{
	final DevicelistActivity activity;
	
	DeviceListRefreshListener(DevicelistActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onRefresh()
	{
		activity.refreshHandler.postDelayed(new DeviceListRefreshTask(this), 2000L);
	}

	@Override
	public final void onLoadMore()
	{
		activity.refreshHandler.postDelayed(new DeviceListLoadMoreTask(this), 2000L);
	}
}
