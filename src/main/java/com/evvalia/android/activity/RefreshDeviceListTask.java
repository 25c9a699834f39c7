/*
 * Pull-down refresh of the device list. It rebuilds the search option for the logged-in account
 * and re-queries every row loaded so far, from the same page index. The result goes into the
 * existing adapter, and list loading is finished afterwards.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

final class RefreshDeviceListTask implements Runnable
{
	private final DeviceListRefreshListener2 listener;
	
	RefreshDeviceListTask(final DeviceListRefreshListener2 listener) {
		this.listener = listener;		
	}
	@Override
	public void run() {
		listener.activity.searchOpt = new DeviceSearchOpt();
		listener.activity.searchOpt.setLoginName(GlobalConfig.getAccount());
		listener.activity.searchOpt.setIncludLow(true);
		listener.activity.searchOpt.setPageIndex(listener.activity.pageNumber);
		// The size keeps the growth from load-more; for example, pageSize 10 with startPage 3
		// refreshes 30 rows.
		listener.activity.searchOpt.setPageSize(listener.activity.pageSize * listener.activity.startPage);
		listener.activity.deviceSet = ApiClient.queryList("GetODBDeviceList", "Opt", listener.activity.searchOpt, MobileDevicAndLocationSet.class);
		
		// On a null result, the adapter keeps its old rows.
		if(listener.activity.deviceSet != null) {
		
			listener.activity.listAdapter.setItems(listener.activity.deviceSet.getRows());
			
			listener.activity.listView.setAdapter(listener.activity.listAdapter);
	
		}
	
		// Runs after both a successful and a failed query, so loading always ends.
		OBDDevicelistActivity.finishListLoading(listener.activity);
	}
	
}
