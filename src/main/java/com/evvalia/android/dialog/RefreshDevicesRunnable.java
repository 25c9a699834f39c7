/*
 * Pull-down reload for DeviceListDialog, posted on the dialog's handler. It re-requests
 * GetDeviceList with the row count reached so far, so a refresh keeps as many rows as earlier
 * load-mores showed. It then resets the adapter and ends the spinners.
 */
package com.evvalia.android.dialog;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

/**
 * 刷新设备数据线程
 * 
 */
final class RefreshDevicesRunnable implements Runnable {
	final DeviceListRefreshListener owner;

	RefreshDevicesRunnable(final DeviceListRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		owner.owner.searchOpt = new DeviceSearchOpt();
		owner.owner.searchOpt.setLoginName(GlobalConfig.getAccount());
		owner.owner.searchOpt.setPageIndex(owner.owner.pageIndex);
		owner.owner.searchOpt.setIncludLow(true);
		// After two load-mores pageCount is 3, so a refresh asks for 20 * 3 = 60 rows.
		owner.owner.searchOpt.setPageSize(owner.owner.pageSize * owner.owner.pageCount);
		// 提交请求
		owner.owner.deviceSet = ApiClient.requestWithOption("GetDeviceList",
				"Opt", owner.owner.searchOpt,
				MobileDevicAndLocationSet.class);

		if (owner.owner.deviceSet != null) {
			owner.owner.adapter.setItems(owner.owner.deviceSet.getRows());
			owner.owner.listView.setAdapter(owner.owner.adapter);
		}
		DeviceListDialog.onLoadFinished(owner.owner);

	}

}
