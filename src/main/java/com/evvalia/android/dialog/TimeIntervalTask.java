/*
 * Sends the TimeIntervalDialog's entered text under the key ConTimeSpan, with the current device's
 * serial number, through ApiClient.requestString, then reports on the UI thread. An empty or null
 * reply counts as failure and leaves the dialog open. Any other reply shows the success toast and
 * closes it.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

/**
 * 发送连续跟踪时间间隔的异步任务
 */
final class TimeIntervalTask extends AsyncTask {
	final TimeIntervalDialog dialog;

	TimeIntervalTask(final TimeIntervalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Clearing first drops keys left over from an earlier submit.
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		dialog.params.put("ConTimeSpan", this.dialog.inputView.getText().toString());

		return ApiClient.requestString(dialog.settingName, dialog.params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String flag = (String) result;

		if (TextUtils.isEmpty(flag)) {
			TimeIntervalDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_failed_string));
		} else {
			TimeIntervalDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_success_string));
			dialog.dismiss();
		}
	}
}
