/*
 * Opens ActivityAlarmDetail for a tapped alarm row, passing the Repo_Alarm from the activity's
 * alarmSet as the serializable "detail" extra.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.entity.Repo_Alarm;

import java.util.ArrayList;

final class SafeSettingAlarmItemListener implements AdapterView.OnItemClickListener
{
	final ActivitySafeSetting settingActivity;

	SafeSettingAlarmItemListener(ActivitySafeSetting activity)
	{
		super();
		settingActivity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		ArrayList rows = settingActivity.alarmSet.getRows();
		// A null or empty row list makes the tap do nothing. Otherwise position indexes the same
		// rows that SafeSettingLoader handed to the list's adapter.
		if (rows == null || rows.size() <= 0)
		{
			return;
		} else
		{
			Repo_Alarm alarm = (Repo_Alarm)rows.get(position);
			Intent intent = new Intent(settingActivity.context, ActivityAlarmDetail.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", alarm);
			intent.putExtras(bundle);
			settingActivity.startActivityWithAnim(intent);
			return;
		}
	}
}
