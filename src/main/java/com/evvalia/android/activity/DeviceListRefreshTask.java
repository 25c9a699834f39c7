/*
 * Reloads the device list after a pull-down. It requests every row currently paged in, pageSize
 * times pageCount from pageIndex, not only the first page.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

/*
 * 当设备列表”下拉“事件发生时，更新当前数据到最新
 */
final class DeviceListRefreshTask implements Runnable
{
	final DeviceListRefreshListener owner;
	
	DeviceListRefreshTask(DeviceListRefreshListener owner)
	{
		super();
		this.owner=owner;
	}
	
	public final void run()
	{
		ApiClient.prepare();
		owner.activity.searchOpt = new DeviceSearchOpt();
		owner.activity.searchOpt.setLoginName(GlobalConfig.getAccount());
		owner.activity.searchOpt.setIncludLow(true);
		owner.activity.searchOpt.setPageIndex(owner.activity.pageIndex);
		// Keeping pageCount stops the list from shrinking on refresh. After one load-more with
		// pageSize 20, a refresh asks for 40 rows.
		owner.activity.searchOpt.setPageSize(owner.activity.pageSize *owner.activity.pageCount);
		owner.activity.deviceSet = ApiClient.requestWithParam("GetDeviceList", "Opt",owner.activity.searchOpt, MobileDevicAndLocationSet.class);
		// A failed request keeps the old rows on screen, and onLoadFinished still runs.
		if(owner.activity.deviceSet!=null)
		{
			owner.activity.adapter.setItems(owner.activity.deviceSet.getRows());
			owner.activity.listView.setAdapter(owner.activity.adapter);
		}
		owner.activity.onLoadFinished();
	}
}
