/*
 * Runs the login request off the UI thread and stores the result on the activity. It then
 * registers a token built from the phone's device id, a fixed marker and the app version code. Any
 * exception ends the attempt silently, but message 0 is always posted, so the waiting progress
 * dialog closes.
 */
package com.evvalia.android.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class PushTokenRunnable implements Runnable
{
	final LoginActivity activity;

	PushTokenRunnable(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try
		{
			PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), PackageManager.GET_ACTIVITIES);
			LoginActivity loginActivity = this.activity;
			ApiClient.getInstance();
			loginActivity.loginResult = ApiClient.login(
					this.activity.username, this.activity.password);
			// If the package lookup or login throws, the token is never sent.
			String deviceId = ((TelephonyManager)this.activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			Map params = new HashMap<String, String>();
			// String.valueOf turns a null device id into the text "null" instead of throwing.
			params.put("Token",new StringBuilder(String.valueOf(deviceId)).append("_SHX_examplevendor_").append(packageInfo.versionCode).toString());
			ApiClient.request("SaveAndroidToken", params );
		}
		catch (Exception e)
		{
		}
		this.activity.loginHandler.sendEmptyMessage(0);
	}
}
