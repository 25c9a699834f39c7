/*
 * Timer task that asks the server for one device row per run. When a non-null first row arrives,
 * it stores the row in GlobalConfig.deviceLocation and posts SecondDeviceLocationDrawTask to the
 * UI thread.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import java.util.List;
import java.util.TimerTask;

final class SecondDeviceLocationPollTask extends TimerTask
{
	final CopyOfgaodeMapActivity1 activity;

	SecondDeviceLocationPollTask(CopyOfgaodeMapActivity1 activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		ApiClient.init();

		DeviceSearchOpt opt = new DeviceSearchOpt();
		// With no current location the serial filter stays unset, and the login name alone selects
		// the row.
		if (GlobalConfig.deviceLocation != null)
		opt.setSerialnumber(GlobalConfig.deviceLocation
				.getSerialnumber());
		opt
				.setLoginName(GlobalConfig
						.getAccount());
		// Unlike DeviceLocationPollTask, this search sets IncludLow to false.
		opt.setIncludLow(false);
		opt.setPageIndex(1);
		opt.setPageSize(1);

		MobileDevicAndLocationSet result = ApiClient
				.searchDevices(opt);
		if (result != null)
		{
			List<MobileDevicAndLocation> rows = result.getRows();

			if ((rows != null) && (rows.size() > 0))
			{
				MobileDevicAndLocation device = rows
						.get(0);

				if (device != null)
				{
					GlobalConfig.deviceLocation = device;
					this.activity
							.runOnUiThread(new SecondDeviceLocationDrawTask(this));
				}
			}
		}
	}
}
