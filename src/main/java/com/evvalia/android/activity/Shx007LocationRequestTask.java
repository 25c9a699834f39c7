/*
 * AsyncTask that asks the server for one location report from the selected device. The request
 * with the serial number is sent in the background, and a task-submitted toast follows on the main
 * thread.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class Shx007LocationRequestTask extends AsyncTask<Object, Integer, Object> {
    	
		private final SHX007DevicveDetailMenuActivity2 activity;
		
		Shx007LocationRequestTask(final SHX007DevicveDetailMenuActivity2 activity) {
			this.activity = activity;
		}
		
		//定义要执行的任务
		@Override
		protected Object doInBackground(Object... params) {
			
			Map<String, Object> webParams = new HashMap<String, Object>();
			// GlobalConfig.deviceLocation must be set before execute(), since its serial number is
			// read without a check.
			webParams.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			return ApiClient.send("SHX007RequestOneSingleLocationReport", webParams);
		}
		
		//执行完任务后，再回到主线程，进行ＵＩ更新
		@Override
		protected void onPostExecute(Object result) {
			// The toast appears whatever send returned, because the result is not inspected.
			Toast.makeText(activity.getApplicationContext(), R.string.task_submitted, Toast.LENGTH_LONG).show();
		}
		
    }
