/*
 * Sends the selected movement-alarm length with the device serial in the background, then toasts
 * the outcome.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;

final class MovementAlarmTask extends AsyncTask<Object, Integer, Object> {
	final MovementAlarmDialog dialog;
	MovementAlarmTask(MovementAlarmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		String length = dialog.lengthSpinner.getSelectedItem().toString();
		// replace drops every lowercase m, so a spinner label of 200m is sent as 200.
		length = null == length ? length : length.replace("m", "");
		dialog.params.put("Length", length);
		return ApiClient.request("SHX007SetMovementAler", dialog.params);
	}
	@Override
	 protected void onPostExecute(Object result) {
		String res = (String)result;
		// A null or empty reply keeps the dialog open so the user can try again; any other reply
		// closes it.
		if(TextUtils.isEmpty(res)){
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(dialog.context, dialog.context.getString(R.string.task_successed), Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
    }
}
