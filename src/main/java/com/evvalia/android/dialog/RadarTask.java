/*
 * Sends the radar on or off command for the current device in the background and closes the dialog
 * whatever the reply.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;

final class RadarTask extends AsyncTask<Object, Integer, Object> {
	final RadarDialog dialog;
	RadarTask(RadarDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();
		dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		Boolean open = false ;
		// Any id other than the on button, including the off button, sends false.
		if(R.id.radar_on == dialog.selectedButtonId) {
			open = true;
		}
		dialog.params.put("Isopen", open);
		 return ApiClient.request("SHX606Rada", dialog.params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		String res = (String)result;
		// On success the toast shows the server's reply text itself rather than a fixed success
		// message.
		Toast.makeText(dialog.context, TextUtils.isEmpty(res) ? dialog.context.getString(R.string.message_txt_send_failed) : res, Toast.LENGTH_LONG).show();
		dialog.dismiss();
		super.onPostExecute(res);
	}
}
