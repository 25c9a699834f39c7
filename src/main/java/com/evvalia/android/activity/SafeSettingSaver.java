/*
 * Sends the alarm switch settings in the background. The single SHX913DOpt parameter is embedded
 * in a JSON body together with the device's serial number, and the reply text decides which toast
 * is shown.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.SHX913DOpt;
import com.evvalia.android.net.api.ApiClient;

final class SafeSettingSaver extends AsyncTask
{

	final ActivitySafeSetting settingActivity;
	
	SafeSettingSaver(ActivitySafeSetting activity)
	{
		super();
		settingActivity = activity;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		SHX913DOpt opt = (SHX913DOpt)params[0];
		// The body becomes {"Serialnumber":"<serial>","opt":<opt>}, with opt written through its
		// toString, so GlobalConfig.deviceLocation must be set before execute is called.
		String s = (new StringBuilder("{\"Serialnumber\":\"")).append(GlobalConfig.deviceLocation.getSerialnumber()).append("\",\"opt\":").toString();
		
		return ApiClient.requestRaw("SetSHX913DOpt", (new StringBuilder(String.valueOf(s))).append(opt).append("}").toString());
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// An empty or missing answer means the server did not take the settings.
		if (TextUtils.isEmpty((String)result))
			settingActivity.showToast(settingActivity.getString(R.string.command_failed_string));
		else
			settingActivity.showToast(settingActivity.getString(R.string.config_set_successed));
	}
}
