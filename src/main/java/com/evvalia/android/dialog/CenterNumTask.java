/*
 * Sends the dialog's command to the server off the main thread and reports the outcome with a
 * toast, dismissing the dialog only when the reply is non-empty.
 */
package com.evvalia.android.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;

final class CenterNumTask extends AsyncTask<Object, Integer, Object> {
	final CenterSetDialog dialog;
	CenterNumTask(CenterSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(Object... params) {
		dialog.params.clear();
		// Only the set-center command gets a payload, the typed center number and the current
		// device serial; any other command goes out with the cleared, empty map.
		if("SHX008SetCenter".equals(dialog.command)){
			dialog.params.put("CenterNum", dialog.centerNumInput.getText().toString());
			dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		}
		 return ApiClient.request(dialog.command, dialog.params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// A null or empty reply counts as failure and leaves the dialog open for another try.
		String res = (String)result;
		if(TextUtils.isEmpty(res)){
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(dialog.context, dialog.context.getString(R.string.task_successed), Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}
}
