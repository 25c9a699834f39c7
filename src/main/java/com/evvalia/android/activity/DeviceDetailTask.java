/*
 * Fetches the current device's details from the server in the background, using the serial number
 * in GlobalConfig.deviceLocation, and stores them on the activity. Back on the UI thread, a device
 * with a positive GF_Width gets a circle of that width drawn around its offset position.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class DeviceDetailTask extends AsyncTask
{
	final CopyOfgaodeMapActivity activity;

	DeviceDetailTask(CopyOfgaodeMapActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] args)
	{
		HashMap params = new HashMap();
		params.put("SerialNumber",
				GlobalConfig.deviceLocation.getSerialnumber());
		this.activity.device = ApiClient.request("GetDeviceDetial",
				params, Device.class);
		return this.activity.device;
	}

	protected final void onPostExecute(Object result)
	{
		Device device = (Device) result;

		if (device != null)
		{
			LatLng center = new LatLng(
					GlobalConfig.deviceLocation.getOffsetLat(),
					GlobalConfig.deviceLocation.getOffsetLng());

			if (device.getGF_Width() > 0)
			{
				// The 500 fallback applies only if activity.device has become null since
				// doInBackground stored the same result there.
				int width = 500;
				if (this.activity.device != null)
					width = this.activity.device.getGF_Width();
				this.activity.drawCircle(center, width);
			}
		}
		super.onPostExecute(device);
	}
}
