/*
 * Sends the typed phone number for the selected device using the InputDialog's command name, then
 * reports the outcome. doInBackground refills the dialog's shared params map and calls
 * requestString. onPostExecute treats any non-empty reply as success.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

/**
 * 发送电话号码的异步任务
 * 
 * 
 */
final class SendPhoneTask extends AsyncTask {
	/**
	 * 父对话框
	 */
	final InputDialog dialog;

	/**
	 * 发送电话号码的异步任务构造方法
	 * 
	 * @param dialog
	 *            父对话框
	 */
	SendPhoneTask(final InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Clearing first keeps keys from an earlier send out of this request.
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		dialog.params.put("PhoneNum", this.dialog.phoneInput.getText().toString());

		return ApiClient.requestString(dialog.command, dialog.params);
	}

	@Override
	protected final void onPostExecute(Object result) {

		String flag = (String) result;
		
		// A null or empty reply shows the failure text and keeps the dialog open for editing.
		if (TextUtils.isEmpty(flag)) {
			InputDialog.showToast(dialog, dialog.context.getResources().getString(R.string.command_failed_string));
		} else {
			InputDialog.showToast(dialog, dialog.context.getResources().getString(R.string.command_success_string));
			dialog.dismiss();
		}
		super.onPostExecute(flag);

	}

}
