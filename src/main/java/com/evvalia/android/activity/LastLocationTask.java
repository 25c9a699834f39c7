/*
 * Timer task that looks up the latest record for the selected device, or for the account's first
 * device when none is selected. It makes that record the global selection and signals the
 * activity's handler with message 0.
 */
package com.evvalia.android.activity;

import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

import java.util.TimerTask;

final class LastLocationTask extends TimerTask
{
	final GaodeLastLocationActivity activity;

	LastLocationTask(GaodeLastLocationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		MobileDevicAndLocation deviceLocation = null;
		ApiClient.getInstance();
		DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
		// With no device selected the serial number stays unset, so the query carries only the
		// login name and paging.
		if (GlobalConfig.deviceLocation != null) 
		{
			deviceSearchOpt.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
		}

		deviceSearchOpt.setLoginName(GlobalConfig.getAccount());
		deviceSearchOpt.setPageIndex(1);
		deviceSearchOpt.setPageSize(1);
		MobileDevicAndLocationSet result = ApiClient.searchDevices(deviceSearchOpt);
		if (result != null && result.getRows() != null && result.getRows().size() > 0)
		{
			deviceLocation = result.getRows().get(0);
		}

		// A failed search or an empty row list sends no message and leaves the previous global
		// device in place.
		if (deviceLocation != null)
		{
			GlobalConfig.deviceLocation = deviceLocation;
			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
