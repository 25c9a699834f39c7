/*
 * Reloads the main screen's data. The device list is fetched only when none is cached, then the
 * first 20 data records for the current user are queried, and a message is posted to the
 * activity's message handler either way.
 */
package com.evvalia.android.activity;

import android.os.Message;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

final class ReloadDataRunnable implements Runnable {

	final EDogMainActivity1 activity;

	ReloadDataRunnable(EDogMainActivity1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Paging comes from the activity's pageIndex and pageSize; once a list is stored, later
		// runs skip this call.
		if (activity.deviceList == null) {
			activity.deviceSearchOpt = new DeviceSearchOpt();
			activity.deviceSearchOpt.setLoginName(GlobalConfig.getAccount());
			activity.deviceSearchOpt.setIncludLow(true);
			activity.deviceSearchOpt.setDeviceType(13);
			activity.deviceSearchOpt.setPageIndex(activity.pageIndex);
			activity.deviceSearchOpt.setPageSize(activity.pageSize);

			activity.deviceList = ApiClient.call("GetDeviceList", "Opt",
					activity.deviceSearchOpt, MobileDevicAndLocationSet.class);

		}

		activity.params.clear();

		EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20);

		if (GlobalConfig.currentUser != null) {
			searchOpt.setName(GlobalConfig.currentUser.getLoginName());
		}

		activity.params.put("Opt", searchOpt);

		activity.dataSet = ApiClient.query("SearchEDOGData", "Opt", searchOpt,
				EDOGDDataSet.class);
		// The message carries no data, so the receiver reads activity.dataSet itself and must
		// treat null as a failed load.
		if (activity.dataSet != null) {
			Message msg = new Message();
			activity.messageHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			activity.messageHandler.sendMessage(msg);
		}

	}

}
