package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import java.util.List;
import java.util.TimerTask;

/**
 * Timer task that fetches one device's latest location off the UI thread. It stores the location
 * in GlobalConfig.deviceLocation and posts SecondDeviceLocationDrawTask to the UI thread.
 */
final class SecondDeviceLocationPollTask extends TimerTask
{
	final CopyOfgaodeMapActivity1 activity;

	SecondDeviceLocationPollTask(CopyOfgaodeMapActivity1 paramCopyOfgaodeMapActivity1)
	{
		this.activity = paramCopyOfgaodeMapActivity1;
	}

	public final void run()
	{
		ApiClient.init();

		DeviceSearchOpt localDeviceSearchOpt = new DeviceSearchOpt();
		// With no current device, the search carries no serial number and is filtered only by
		// login name.
		if (GlobalConfig.deviceLocation != null)
		localDeviceSearchOpt.setSerialnumber(GlobalConfig.deviceLocation
				.getSerialnumber());
		localDeviceSearchOpt
				.setLoginName(GlobalConfig
						.getAccount());
		// This poll passes false; the first activity's poll passes true.
		localDeviceSearchOpt.setIncludLow(false);
		localDeviceSearchOpt.setPageIndex(1);
		// Page 1 of size 1, so only the first matching row is ever used.
		localDeviceSearchOpt.setPageSize(1);

		MobileDevicAndLocationSet localMobileDevicAndLocationSet = ApiClient
				.searchDevices(localDeviceSearchOpt);
		// A null or empty result leaves deviceLocation unchanged and skips the redraw.
		if (localMobileDevicAndLocationSet != null)
		{
			List<MobileDevicAndLocation> localList = localMobileDevicAndLocationSet.getRows();

			if ((localList != null) && (localList.size() > 0))
			{
				MobileDevicAndLocation localMobileDevicAndLocation = localList
						.get(0);

				if (localMobileDevicAndLocation != null)
				{
					GlobalConfig.deviceLocation = localMobileDevicAndLocation;
					this.activity
							.runOnUiThread(new SecondDeviceLocationDrawTask(this));
				}
			}
		}
	}
}
