/*
 * Loads the first device page for DeviceListDialog on a worker thread. It queries GetDeviceList
 * for the logged-in account with the owner's page index and size and stores the reply in
 * owner.deviceSet. On success it pings loadHandler, which builds the list.
 */
package com.evvalia.android.dialog;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

/**
 * 初始加载设备列表
 *
 */
final class InitialLoadRunnable implements Runnable {

	final DeviceListDialog owner;

	InitialLoadRunnable(final DeviceListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(GlobalConfig.getAccount());
		opt.setPageIndex(owner.pageIndex);
		opt.setPageSize(owner.pageSize);
		opt.setIncludLow(true);

		owner.deviceSet = ApiClient.requestWithOption("GetDeviceList",
				"Opt", opt, MobileDevicAndLocationSet.class);

		if (owner.deviceSet != null) {
			owner.loadHandler.sendEmptyMessage(0);
		}

	}

}
