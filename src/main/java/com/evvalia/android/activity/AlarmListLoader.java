/*
 * On a worker thread, fetches the first page of up to 20 devices for the logged-in account and
 * stores it in the activity's deviceList. On success it posts an empty message to the activity's
 * handler so the work continues on that handler's thread.
 */
package com.evvalia.android.activity;

import android.os.Message;
import android.util.Log;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class AlarmListLoader implements Runnable
{
	final AlarmlistActivity activity;
	
	AlarmListLoader(AlarmlistActivity alarmActivity)
	{
		super();
		activity = alarmActivity;
	}

	@Override
	public final void run()
	{
		Log.i(AlarmlistActivity.TAG, "Getting Device List....");
		
		ApiClient.prepareSession();
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(GlobalConfig.getAccount());
		opt.setPageIndex(Integer.valueOf(1));
		opt.setPageSize(Integer.valueOf(20));
		activity.deviceList = ApiClient.searchDevices(opt);
		
		// A null result sends no message, so the handler is never woken after a failed fetch.
		if (activity.deviceList != null)
		{
			Message message = new Message();
			activity.handler.sendMessage(message);
		}
	}
}
