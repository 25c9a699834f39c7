/*
 * AsyncTask that sends a typed voice command for the selected device. The background step posts
 * the device serial number with the command text. The main thread then shows the server's reply as
 * a toast.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class VoiceCommandTask extends AsyncTask<String, Integer, Object> {
    	
		private final SHX007VoiceCommandActivity activity;
		
		VoiceCommandTask(final SHX007VoiceCommandActivity activity) {
			this.activity = activity;
		}
		
		//定义要执行的任务
		@Override
		protected Object doInBackground(String... params) {
			
			Map<String, Object> webParams = new HashMap<String, Object>();
			webParams.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			// params[0] is the text the click listener passed to execute(); any further arguments
			// are ignored.
			webParams.put("CommandText", params[0]);
			return ApiClient.send("SHX007SendSoundCommand", webParams);
		}
		
		//执行完任务后，再回到主线程，进行ＵＩ更新
		@Override
		protected void onPostExecute(Object result) {
			// The reply is cast to String, so a send result of any other type throws
			// ClassCastException here.
			String stringResult = (String)result;
			Toast.makeText(activity.getApplicationContext(), stringResult, Toast.LENGTH_LONG).show();
			super.onPostExecute(stringResult);
		}
		
    }
