/*
 * Fetches the user's first 20 devices and first 3 data records into the activity's fields, then
 * signals the activity's handler with message 0 once the records have arrived.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

final class DeviceListLoader2 implements Runnable {
	final EDogMainActivity activity;
	DeviceListLoader2(final EDogMainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		final DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(GlobalConfig.getAccount());
		opt.setPageIndex(1);
		opt.setPageSize(20);
		
		// The device list is stored even when the call returns null; only the record result
		// decides whether a signal is sent.
		this.activity.deviceList = ApiClient.call("GetDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
		
		// params is emptied and then refilled with the same search options used for the query.
		this.activity.params.clear();

		final EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setLoginname(GlobalConfig.account);
		searchOpt.setPageSize(3);

		if (GlobalConfig.currentUser != null) {
			searchOpt.setName(GlobalConfig.currentUser.getLoginName());
		}

		this.activity.params.put("Opt", searchOpt);

		this.activity.edogDataSet = ApiClient.query("SearchEDOGData", "Opt",
				searchOpt, EDOGDDataSet.class);

		// No message is sent when the record query returns null, so the handler is not told of a
		// failed load.
		if (this.activity.edogDataSet != null) {

			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
