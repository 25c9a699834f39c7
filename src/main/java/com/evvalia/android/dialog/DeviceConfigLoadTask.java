/*
 * Reads the selected device's details through ApiClient on a background thread. On the UI thread
 * it fills the dialog's five authorized-number inputs, or it sends message 8 when no config comes
 * back.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备已设置的授权号码并填入五个输入框
 */
final class DeviceConfigLoadTask extends AsyncTask {
	final DeviceConfigDialog dialog;

	DeviceConfigLoadTask(final DeviceConfigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Map<String, String> prs = new HashMap<String, String>();
		// GlobalConfig.deviceLocation must already be set when the dialog starts this task.
		prs.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
		// This request runs on the AsyncTask's worker thread, not the UI thread.
		return ApiClient.requestObject("GetDeviceDetial", prs, Device.class);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// onPostExecute runs on the UI thread, so the dialog's views can be changed here directly.
		dialog.device = (Device) result;
		// A missing device and a device without a config both end as a null config, and so both
		// lead to message 8.
		dialog.deviceConfig = dialog.device == null ? null : dialog.device.getSHX007Device_Config();
		// 8: the numbers could not be read.
		if (dialog.deviceConfig == null) {
			dialog.handler.sendEmptyMessage(8);
			return;
		}
		// The numbers fill the inputs in order, one number for each of the five fields.
		dialog.firstInput.setText(dialog.deviceConfig.getPhoneNum1());
		dialog.secondInput.setText(dialog.deviceConfig.getPhoneNum2());
		dialog.thirdInput.setText(dialog.deviceConfig.getPhoneNum3());
		dialog.fourthInput.setText(dialog.deviceConfig.getPhoneNum4());
		dialog.fifthInput.setText(dialog.deviceConfig.getPhoneNum5());
	}
}
