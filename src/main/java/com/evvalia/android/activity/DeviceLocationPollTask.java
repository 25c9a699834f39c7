/*
 * Polls the server on the timer's thread for the tracked device's latest location, asking for a
 * single row. A non-null first row replaces GlobalConfig.deviceLocation, and
 * DeviceLocationDrawTask is posted to the UI thread to redraw. A null result, empty rows or a null
 * row leave both untouched.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import java.util.List;
import java.util.TimerTask;

final class DeviceLocationPollTask extends TimerTask
{
	final CopyOfgaodeMapActivity activity;

	DeviceLocationPollTask(CopyOfgaodeMapActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		ApiClient.init();

		DeviceSearchOpt searchOpt = new DeviceSearchOpt();
		// Without a known location no serial number is set, so only the login name filters the
		// search and the first row returned becomes the device.
		if (GlobalConfig.deviceLocation != null)
		searchOpt.setSerialnumber(GlobalConfig.deviceLocation
				.getSerialnumber());
		searchOpt
				.setLoginName(GlobalConfig
						.getAccount());
		searchOpt.setIncludLow(true);
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(1);

		MobileDevicAndLocationSet result = ApiClient
				.searchDevices(searchOpt);
		if (result != null)
		{
			List<MobileDevicAndLocation> rows = result.getRows();

			if ((rows != null) && (rows.size() > 0))
			{
				MobileDevicAndLocation location = rows
						.get(0);

				if (location != null)
				{
					GlobalConfig.deviceLocation = location;
					this.activity
							.runOnUiThread(new DeviceLocationDrawTask(this));
				}
			}
		}
	}
}
