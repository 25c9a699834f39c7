/*
 * Shows the details of one alarm passed in the launching Intent as a Serializable extra under
 * "detail". onCreate looks up seven TextViews and fills them with the alarm type text, device
 * serial number, formatted GPS time, battery level, signal, longitude and latitude. If the extra
 * is missing, the views are left as the layout defines them.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.DateFormatter;
import com.evvalia.android.R;
import com.evvalia.android.entity.Repo_Alarm;

/**
 * 告警详细信息界面<br>
 * 呈现告警时间、设备序列号、GPS、经纬度等信息
 */
public class ActivityAlarmDetail extends BaseActivity {
	/**
	 * 告警类型
	 * R.id.tv_alarm_type
	 */
	private TextView alarmTypeView;
	/**
	 * 设备串号
	 * R.id.tv_record_serial_number
	 */
	private TextView serialNumberView;
	/**
	 * 告警时间
	 * R.id.tv_record_gpstime_value
	 */
	private TextView gpsTimeView;
	/**
	 * 电池电量
	 * R.id.tv_detail_electricity
	 */
	private TextView electricityView;
	/**
	 * 信号
	 * R.id.tv_detail_signal
	 */
	private TextView signalView;
	/**
	 * 经度
	 * R.id.tv_detail_lng
	 */
	private TextView lngView;
	/**
	 * 纬度
	 * R.id.tv_detail_lat
	 */
	private TextView latView;
	/**
	 * 告警详细信息实体对象
	 */
	private Repo_Alarm alarm;


	/**
	 * 重写Activity的onCreate方法<br>
	 *
	 * 从Intent对象中获取告警详细信息，并显示到相应的视图
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main_warn_detail);

		this.alarmTypeView = (TextView) findViewById(R.id.tv_alarm_type);
		this.serialNumberView = (TextView) findViewById(R.id.tv_record_serial_number);
		this.gpsTimeView = (TextView) findViewById(R.id.tv_record_gpstime_value);
		this.electricityView = (TextView) findViewById(R.id.tv_detail_electricity);
		this.signalView = (TextView) findViewById(R.id.tv_detail_signal);
		this.lngView = (TextView) findViewById(R.id.tv_detail_lng);
		this.latView = (TextView) findViewById(R.id.tv_detail_lat);		 
		 
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// 获取传递的告警
		alarm = (Repo_Alarm) getIntent().getSerializableExtra("detail");

		// No "detail" extra, or an object that deserialized to null, leaves every view untouched
		// instead of failing.
		if (alarm != null) {
			this.alarmTypeView.setText(alarm.getAlarmTypeStr());
			this.serialNumberView.setText(alarm.getSerialnumber());
			// The raw GPS time is turned into display text by DateFormatter.format before it is
			// shown.
			this.gpsTimeView.setText(DateFormatter.format(alarm.getGpsTime()));
			// The value is converted to a String first, so setText shows it as text. A bare int
			// passed to setText would be read as a string resource id.
			this.electricityView.setText(String.valueOf(alarm.getElectricity()));
			this.signalView.setText(String.valueOf(alarm.getSignal()));
			// Concatenating with "" converts the coordinate to its default string form.
			this.lngView.setText(alarm.getLng() + "");
			this.latView.setText(alarm.getLat() + "");
		}		
	}	

}
