/*
 * Submits the interval typed in IntervalSettingDialog, choosing parameter names by settingName,
 * which is also the API command. Any non-empty reply counts as success and closes the dialog; a
 * null or empty reply shows the failure text.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

final class SubmitIntervalTask extends AsyncTask {
	final IntervalSettingDialog dialog;

	SubmitIntervalTask(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		dialog.params.clear();

		// TianqinSetinterval sends the interval with a fixed count of "65535"; the SHX007 command
		// sends it as ConTimeSpan instead.
		if ("TianqinSetinterval".equals(dialog.settingName)) {
			dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());

			String interval = this.dialog.inputView.getText().toString();

			dialog.params.put("interval", interval);

			dialog.params.put("count", "65535");
		} else if ("SHX007SetTCITYEASYIntervalforContinuousTracking".equals(dialog.settingName)) {
			dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());

			String interval = this.dialog.inputView.getText().toString();

			dialog.params.put("ConTimeSpan", interval);
		}

		// For any other settingName the params map stays empty and the command is still sent.
		return ApiClient.requestString(dialog.settingName, dialog.params);
	}

	@Override
	protected final void onPostExecute(Object result) {

		String flag = (String) result;

		if (TextUtils.isEmpty(flag)) {
			IntervalSettingDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_failed_string));
		} else {
			IntervalSettingDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_success_string));
			dialog.dismiss();
		}

	}
}
