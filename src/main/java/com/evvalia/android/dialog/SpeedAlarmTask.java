/*
 * Sends the selected speed with the device serial in the background, then toasts the result and
 * closes the dialog only on a non-empty reply.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;

final class SpeedAlarmTask extends AsyncTask<Object, Integer, Object> {
	final SpeedAlarmDialog dialog;
	SpeedAlarmTask(SpeedAlarmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		String speed = dialog.speedSpinner.getSelectedItem().toString();
		// The one special label compared here is sent as 0; any other label has KM/H removed, so
		// 80KM/H becomes 80.
		speed = "禁用".equals(speed) ? "0" : speed.replace("KM/H", "");
		dialog.params.put("Speed", speed);
		return ApiClient.request("SHX007ConfigOverSpeedAlarm", dialog.params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		String res = (String)result;
		// An empty or null reply keeps the dialog open for another try.
		if(TextUtils.isEmpty(res)){
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(dialog.context, dialog.context.getString(R.string.task_successed), Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
    }
}
