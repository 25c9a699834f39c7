package com.evvalia.android.activity;

import android.util.Log;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class DeviceListLoader implements Runnable
{
	final DeviceListDetailActivity owner;
	
	DeviceListLoader(DeviceListDetailActivity owner)
	{
		super();
		this.owner=owner;
	}
	
	/**
	 * Fetches only the first page of 20 devices for the current account into owner.deviceSet; the
	 * owner's handler shows it, or closes the progress dialog when nothing came.
	 */
	public final void run()
	{
		Log.i("DeviceListDetailActivity", "Getting Device List....");
		ApiClient.prepare();
		DeviceSearchOpt devicesearchopt = new DeviceSearchOpt();
		devicesearchopt.setLoginName(GlobalConfig.getAccount());
		devicesearchopt.setIncludLow(true);
		devicesearchopt.setPageIndex(1);
		devicesearchopt.setPageSize(20);
		Map params = new HashMap();
		params.put("Opt", devicesearchopt);
		this.owner.deviceSet = ApiClient.call("GetDeviceList", params, MobileDevicAndLocationSet.class);
		this.owner.handler.sendEmptyMessage(0);
	}
}
