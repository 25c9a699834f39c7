/*
 * Fetches the detail record for the selected device's serial number off the UI thread and stores
 * it on the activity. It then reports message 0 to the activity's handler on success, or message 1
 * when the request returns null.
 */
package com.evvalia.android.activity;

import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;

import java.util.HashMap;
import java.util.Map;

final class DeviceDetailLoader implements Runnable
{
	final LocationDeviceDetailActivity activity;

	DeviceDetailLoader(LocationDeviceDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		
		// With no selected device nothing is requested and no message is sent, so the screen gets
		// no update.
		if (GlobalConfig.deviceLocation != null) 
		{
			Map params = new HashMap<String, String>();
			params.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
			activity.device = ApiClient.requestObject("GetDeviceDetial", params, Device.class);
			if (activity.device != null)
				this.activity.handler.sendEmptyMessage(0);
			else
				this.activity.handler.sendEmptyMessage(1);
		}
	}
}
