/*
 * Background job that builds a driver-record search for the current device and queries the server
 * with it. When a result arrives, it posts message 0 to the activity's handler so the UI thread
 * can use the stored recordSet.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DriverRecordSearchOpt;
import com.evvalia.android.entity.DriverRecordSet;
import com.evvalia.android.net.api.ApiClient;

final class DriverRecordLoader implements Runnable {
	final ActivityDriverRecord activity;

	DriverRecordLoader(ActivityDriverRecord activity) {
		this.activity = activity;
	}

	public final void run() {
		if (GlobalConfig.deviceLocation != null) {
			activity.searchOpt = new DriverRecordSearchOpt();
			activity.searchOpt.setPageIndex(activity.pageNum);
			// The page size sent is pageSize multiplied by pageIndex, e.g. 20 × 3 = 60; the
			// separate pageNum field goes in as the page index.
			activity.searchOpt.setPageSize(activity.pageSize * activity.pageIndex);
			activity.searchOpt.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
			activity.recordSet = ApiClient.queryObject("SearchDriverRecord", "opt", activity.searchOpt, DriverRecordSet.class);
			if (activity.recordSet != null)
				activity.handler.sendEmptyMessage(0);
		}
			
	}
}
