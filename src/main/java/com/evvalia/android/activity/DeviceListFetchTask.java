package com.evvalia.android.activity;

import android.os.Message;
import android.util.Log;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

final class DeviceListFetchTask implements Runnable
{
	final DevicelistActivity owner;
	
	DeviceListFetchTask(DevicelistActivity owner)
	{
		super();
		this.owner=owner;
	}
	
	/**
	 * Loads one page using the activity's pageIndex and pageSize. The message carries no payload
	 * because the handler reads owner.deviceSet. It is sent also when the request failed, so the
	 * progress dialog closes.
	 */
	public final void run()
	{
		Log.i(DevicelistActivity.TAG, "Getting Device List....");
		ApiClient.prepare();
		DeviceSearchOpt devicesearchopt = new DeviceSearchOpt();
		devicesearchopt.setLoginName(GlobalConfig.getAccount());
		devicesearchopt.setIncludLow(true);
		devicesearchopt.setPageIndex(owner.pageIndex);
		devicesearchopt.setPageSize(owner.pageSize);
		owner.deviceSet = ApiClient.requestWithParam("GetDeviceList", "Opt",devicesearchopt, MobileDevicAndLocationSet.class);
		owner.handler.sendMessage(new Message());
	}
}
