package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

/**
 * Fetches device details in the background. If a fence width is set, it draws a fence around the
 * device's current offset position.
 */
final class DeviceDetailTask extends AsyncTask
{
	final CopyOfgaodeMapActivity activity;

	DeviceDetailTask(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
	{
		this.activity = paramCopyOfgaodeMapActivity;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		HashMap localHashMap = new HashMap();
		// GlobalConfig.deviceLocation must be non-null before this task runs.
		localHashMap.put("SerialNumber",
				GlobalConfig.deviceLocation.getSerialnumber());
		// The result is also stored on the activity, and onPostExecute reads the width from there.
		this.activity.device = ApiClient.request("GetDeviceDetial",
				localHashMap, Device.class);
		return this.activity.device;
	}

	protected final void onPostExecute(Object paramObject)
	{
		Device localDevice = (Device) paramObject;

		if (localDevice != null)
		{
			LatLng localLatLng = new LatLng(
					GlobalConfig.deviceLocation.getOffsetLat(),
					GlobalConfig.deviceLocation.getOffsetLng());

			// A width of 0 or less draws no fence.
			if (localDevice.getGF_Width() > 0)
			{
				int i = 500;
				if (this.activity.device != null)
					i = this.activity.device.getGF_Width();
				this.activity.drawCircle(localLatLng, i);
			}
		}
		super.onPostExecute(localDevice);
	}
}
