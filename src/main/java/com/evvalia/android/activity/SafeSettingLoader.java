/*
 * Loads the safety settings screen in the background. The device details set the four alarm
 * switches, and a first page of alarms fills the list. Both requests run only when
 * GlobalConfig.deviceLocation is set, and their results are written straight into the activity's
 * device and alarmSet fields. Once it finishes it clears isLocked, so switch changes made after
 * the load count as the user's.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.adapter.AlarmListAdapter;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.Repo_AlarmSet;
import com.evvalia.android.entity.SHX913DOpt;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.andriod.common.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class SafeSettingLoader extends AsyncTask
{
	
	final ActivitySafeSetting settingActivity;
	
	SafeSettingLoader(ActivitySafeSetting activity)
	{
		super();
		settingActivity = activity;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		if (GlobalConfig.deviceLocation != null)
		{
			Map map = new HashMap();
			map.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
			settingActivity.device = (Device) ApiClient.request("GetDeviceDetial", map, Device.class);
			// Clearing the map lets it carry the alarm search parameters without the device
			// request's key.
			map.clear();
			map.put("StartTime", "2013-01-01");
			// EndTime is the current time, formatted by DateFormatter. One page of five alarms is
			// requested.
			String s = DateFormatter.format(new Date(System.currentTimeMillis()));
			map.put("EndTime", s);
			map.put("LoginName", GlobalConfig.account);
			map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			map.put("PageIndex", Integer.valueOf(1));
			map.put("AlarmType", Integer.valueOf(0));
			map.put("PageSize", Integer.valueOf(5));
			settingActivity.alarmSet = (Repo_AlarmSet)ApiClient.requestList("Rep_SearchAlarm", map, Repo_AlarmSet.class);
		}
		// Without a device location nothing is fetched, and whatever device the activity already
		// held is returned.
		return ((Object) (settingActivity.device));
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Device device = (Device)result;
		if (device != null)
		{
			SHX913DOpt config = device.getSHX913Device_Config();
			if (config != null)
			{
				settingActivity.alarm1Check.setChecked(config.getAlV1());
				settingActivity.alarm3Check.setChecked(config.getAlV3());
				settingActivity.alarm4Check.setChecked(config.getAlV4());
				settingActivity.alarm2Check.setChecked(config.getAlV2());
			}
		}
		// From here a switch change is the user's and is saved.
		settingActivity.isLocked = false;
		// The list gets an adapter only when at least one row came back; otherwise it keeps its
		// previous adapter.
		if (settingActivity.alarmSet != null)
		{
			ArrayList rows = settingActivity.alarmSet.getRows();
			if (rows != null && rows.size() > 0)
			{
				AlarmListAdapter adapter = new AlarmListAdapter(settingActivity.context, rows);
				settingActivity.alarmListView.setAdapter(adapter);
			}
		}
	}
}
