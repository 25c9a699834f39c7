/*
 * Alarm switch screen: onCreate binds four switches that share one SafeSettingCheckListener, binds
 * the alarm list, then sets isLocked and starts SafeSettingLoader to fill them. The switches
 * already have their listener when the loader sets them, so isLocked routes those programmatic
 * changes to handleLockedChange instead of saving them.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.Repo_AlarmSet;

/**
 * 安全设置界面<br>
 * 当前设备的四个报警开关（SHX913Device_Config.AlV1-4）及最近的报警
 */
public class ActivitySafeSetting extends BaseActivity {
	/**
	 * 报警开关 R.id.cb_safe_alarm1-4
	 */
	CompoundButton alarm1Check;
	CompoundButton alarm2Check;
	CompoundButton alarm3Check;
	CompoundButton alarm4Check;
	/**
	 * 最近报警 R.id.safe_alarm_list
	 */
	ListView alarmListView;
	Repo_AlarmSet alarmSet;
	Device device;
	/**
	 * Set while SafeSettingLoader fills the switches, so its own changes are not sent back.
	 */
	boolean isLocked;

	/**
	 * A switch changed while the screen was being filled: the loaded config stands, nothing is
	 * saved.
	 */
	static void handleLockedChange(ActivitySafeSetting activity) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activitysafesetting);
		alarm1Check = (CompoundButton) findViewById(R.id.cb_safe_alarm1);
		alarm2Check = (CompoundButton) findViewById(R.id.cb_safe_alarm2);
		alarm3Check = (CompoundButton) findViewById(R.id.cb_safe_alarm3);
		alarm4Check = (CompoundButton) findViewById(R.id.cb_safe_alarm4);
		alarmListView = (ListView) findViewById(R.id.safe_alarm_list);

		// One listener instance serves all four switches, so it has to tell them apart by the
		// button it is given.
		CompoundButton.OnCheckedChangeListener checkListener = new SafeSettingCheckListener(this);
		alarm1Check.setOnCheckedChangeListener(checkListener);
		alarm2Check.setOnCheckedChangeListener(checkListener);
		alarm3Check.setOnCheckedChangeListener(checkListener);
		alarm4Check.setOnCheckedChangeListener(checkListener);
		alarmListView.setOnItemClickListener(new SafeSettingAlarmItemListener(this));

		// Must be set before execute; otherwise the loader's first setChecked calls would reach
		// the listener unguarded.
		isLocked = true;
		new SafeSettingLoader(this).execute();
		ActivityCollector.getInstance().addActivity(this);
	}

}
