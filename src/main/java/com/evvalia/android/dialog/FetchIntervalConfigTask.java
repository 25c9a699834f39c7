/*
 * Background lookup that pre-fills the interval dialog with the device's current setting. It
 * requests GetDeviceDetial for the selected device's serial number off the main thread, then
 * onPostExecute copies the SHX007 config's interval time into inputView.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.SHX007Device_Config;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class FetchIntervalConfigTask extends AsyncTask {
	final IntervalSettingDialog dialog;

	FetchIntervalConfigTask(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Device device = null;
		if (GlobalConfig.deviceLocation != null) {
			Map<String, String> prs = new HashMap<String, String>();
			prs.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
			device = ApiClient.requestObject("GetDeviceDetial", prs,
					Device.class);
		}
		return device;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Device device = (Device) result;
		// Each level (device, config and interval text) is checked, so a partial reply leaves the
		// field as it was.
		if (device != null) {
			SHX007Device_Config config = device.getSHX007Device_Config();
			if (config != null) {
				if (!TextUtils.isEmpty(config.getIntervalTime())) {
					dialog.inputView.setText(config.getIntervalTime());
				}
			}
		}
	}
}
