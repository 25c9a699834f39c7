/*
 * Sends the ListenSettingDialog's entered number with the current device's serial number through
 * ApiClient.requestString, then reports on the UI thread. An empty or null reply shows the failure
 * toast and keeps the dialog open for another try. Any other reply shows the success toast and
 * dismisses the dialog.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

final class SubmitListenSettingTask extends AsyncTask {
	final ListenSettingDialog dialog;

	SubmitListenSettingTask(final ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		// The key PhoneNum is what sets this request apart from the Value and ConTimeSpan keys the
		// other setting tasks send.
		dialog.params.put("PhoneNum", this.dialog.inputView.getText().toString());

		return ApiClient.requestString(dialog.settingName, dialog.params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String flag = (String) result;

		if (TextUtils.isEmpty(flag)) {
			ListenSettingDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_failed_string));
		} else {
			ListenSettingDialog.showToast(dialog,
					dialog.context.getResources().getString(R.string.command_success_string));
			dialog.dismiss();
		}
	}
}
