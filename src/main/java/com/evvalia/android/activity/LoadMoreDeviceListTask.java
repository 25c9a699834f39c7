/*
 * Load-more step of the device list. Instead of fetching the next page alone, it raises startPage
 * and requests pageSize × startPage rows from the same page index. It then replaces the adapter's
 * rows with the larger result. The row count from before the request shows whether anything was
 * added.
 */
package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

final class LoadMoreDeviceListTask implements Runnable
{
	private final DeviceListRefreshListener2 listener;
	
	LoadMoreDeviceListTask(final DeviceListRefreshListener2 listener) {
		this.listener = listener;		
	}
	
	@Override
	public void run() {
		
		// startPage is raised before the query and never lowered, so a failed query still makes
		// the next request larger.
		listener.activity.startPage++;
		// The rows shown before the request; the same count back means there are no more.
		listener.activity.offset = listener.activity.listAdapter.getCount();
		listener.activity.searchOpt = new DeviceSearchOpt();
		listener.activity.searchOpt.setLoginName(GlobalConfig.getAccount());
		listener.activity.searchOpt.setIncludLow(true);
		listener.activity.searchOpt.setPageIndex(listener.activity.pageNumber);
		
		// For example, pageSize 10 with startPage now 2 requests 20 rows.
		listener.activity.searchOpt.setPageSize(listener.activity.pageSize * listener.activity.startPage);
		listener.activity.deviceSet = ApiClient.queryList("GetODBDeviceList", "Opt", listener.activity.searchOpt, MobileDevicAndLocationSet.class);
		if(listener.activity.deviceSet != null) {
		
			listener.activity.listAdapter.setItems(listener.activity.deviceSet.getRows());
			
			listener.activity.listAdapter.notifyDataSetChanged();
			
			// The adapter is set on the list again after the change notification, so the list
			// rebuilds its rows from it.
			listener.activity.listView.setAdapter(listener.activity.listAdapter);
			// For example, 20 rows shown and 20 rows returned means nothing new, so the toast
			// reports the end of the list; null rows skip this check.
			if (listener.activity.deviceSet.getRows() != null && listener.activity.offset == listener.activity.deviceSet.getRows().size()) {
				String loadoveritems = listener.activity.getResources().getString(R.string.load_over_items);
				Toast.makeText(listener.activity.getApplicationContext(), loadoveritems, Toast.LENGTH_LONG).show();
			}
			
		}
		
		// Runs after both a successful and a failed query, so loading is finished either way.
		OBDDevicelistActivity.finishListLoading(listener.activity);
		
	}
	
}
