/*
 * Runs on a timer thread to fetch the account's first device and, when that device has a phone
 * number, the latest history record for that number. Both results are stored on the activity, and
 * then a message is posted to its handler. The handler reads deviceLocationSet and cartHistorySet
 * only after the message arrives, so both fields must be assigned before sendMessage.
 */
package com.evvalia.android.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSet;

import java.util.TimerTask;

final class DefaultDeviceTask extends TimerTask
{
	final MainActivity activity;

	DefaultDeviceTask(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		Log.i(activity.logTag,"获取默认设备");
		ApiClient.getInstance();
		DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
		deviceSearchOpt.setLoginName(GlobalConfig.getAccount());
		deviceSearchOpt.setIncludLow(true);
		// Page 1 with a page size of 1 asks for the first device only.
		deviceSearchOpt.setPageIndex(1);
		deviceSearchOpt.setPageSize(1);
		activity.deviceLocationSet = ApiClient.searchDevices(deviceSearchOpt);
		
		if ((this.activity.deviceLocationSet != null) && (this.activity.deviceLocationSet.getRows().size() > 0)) 
		{
			// The history lookup is skipped when the device has no phone number, and
			// cartHistorySet then keeps whatever it held before.
			if (!TextUtils.isEmpty(this.activity.deviceLocationSet.getRows().get(0).getTelPhoneNum())) 
			{
				MobileCartHistoreSearchOpt historySearchOpt = new MobileCartHistoreSearchOpt();
				historySearchOpt.setPhoneNum(this.activity.deviceLocationSet.getRows().get(0).getTelPhoneNum());
				historySearchOpt.setPageIndex(1);
				historySearchOpt.setPageSize(1);
				
				this.activity.cartHistorySet = ApiClient.requestWithNamedParam("SearchEUnicomHistory", "opt", historySearchOpt, MobileCartHistoreSet.class);
			}

			// The message is sent only when at least one device came back, so a null or empty
			// result leaves the screen untouched.
			Message message = new Message();
			this.activity.handler.sendMessage(message);
		}
	}
}
