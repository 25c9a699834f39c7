/*
 * Shows live OBD readings: onCreate binds the text views, the warning labels and the two gauges,
 * wires both buttons to one OBDDataClickListener, registers with ActivityCollector and then starts
 * OBDDataLoadTask. The fields and static helpers are package-visible and take the activity as an
 * argument, so other classes of the package can update the screen. Every view is bound before the
 * task starts, so these fields are already set when it runs.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.entity.SHX913DeviceState;

/**
 * OBD实时数据界面
 */
public class ActivityOBDData extends BaseActivity {
	/**
	 * 设备OBD状态
	 */
	SHX913DeviceState deviceState;

	/**
	 * OBD数据文本
	 * R.id.tv_obd_v041/v043/v046/v049
	 */
	TextView v041Text;
	TextView v043Text;
	TextView v046Text;
	TextView v049Text;

	/**
	 * 警告标志，置位后才显示
	 * R.id.tv_obd_v008 - v011
	 */
	TextView v008Text;
	TextView v009Text;
	TextView v010Text;
	TextView v011Text;

	/**
	 * 两个仪表
	 * R.id.pb_obd_v054/v055
	 */
	ProgressBar v054Indicator;
	ProgressBar v055Indicator;

	/**
	 * 故障检测、OBD设备按钮点击监听器
	 */
	private View.OnClickListener clickListener = new OBDDataClickListener(this);

	/**
	 * Each onV00xSet only makes its label visible; nothing in this class hides a label again.
	 */
	static void onV008Set(ActivityOBDData activity) {
		activity.v008Text.setVisibility(View.VISIBLE);
	}

	static void onV009Set(ActivityOBDData activity) {
		activity.v009Text.setVisibility(View.VISIBLE);
	}

	static void onV010Set(ActivityOBDData activity) {
		activity.v010Text.setVisibility(View.VISIBLE);
	}

	static void onV011Set(ActivityOBDData activity) {
		activity.v011Text.setVisibility(View.VISIBLE);
	}

	/**
	 * 仪表读数按百分之一刻度显示，满刻度见布局中的max
	 */
	static void updateIndicator(ActivityOBDData activity, ProgressBar indicator, float value) {
		// Scales the value by 100 and rounds it: 0.456 becomes 45.6 and then 46, and ProgressBar
		// clamps the result to the range 0 to max.
		indicator.setProgress(Math.round(value * 100));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before any findViewById, which returns null until the layout is
		// inflated.
		this.setContentView(R.layout.activity_activityobddata);
		this.v041Text = (TextView) findViewById(R.id.tv_obd_v041);
		this.v043Text = (TextView) findViewById(R.id.tv_obd_v043);
		this.v046Text = (TextView) findViewById(R.id.tv_obd_v046);
		this.v049Text = (TextView) findViewById(R.id.tv_obd_v049);
		this.v008Text = (TextView) findViewById(R.id.tv_obd_v008);
		this.v009Text = (TextView) findViewById(R.id.tv_obd_v009);
		this.v010Text = (TextView) findViewById(R.id.tv_obd_v010);
		this.v011Text = (TextView) findViewById(R.id.tv_obd_v011);
		this.v054Indicator = (ProgressBar) findViewById(R.id.pb_obd_v054);
		this.v055Indicator = (ProgressBar) findViewById(R.id.pb_obd_v055);
		findViewById(R.id.btn_obd_check).setOnClickListener(this.clickListener);
		findViewById(R.id.btn_obd_data_list).setOnClickListener(this.clickListener);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// 加载OBD状态
		new OBDDataLoadTask(this).execute();
	}
}
