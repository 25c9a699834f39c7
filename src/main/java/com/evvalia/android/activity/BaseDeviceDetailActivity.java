/*
 * Shows one device's details: onCreate binds six text views and starts refreshTask on a new
 * thread, and showDeviceDetail copies the device's serial number, name, out date, alarm type,
 * battery and signal into those views. The handler and the refresh task are each built with this
 * activity.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.LastLocation;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.DateUtil;

public class BaseDeviceDetailActivity extends BaseActivity {

	TextView serialNumberView;
	TextView deviceNameView;
	TextView alarmTypeView;
	TextView electricityView;
	TextView signalView;
	TextView outDateView;
	// 当前设备
	Device device;
	
	Handler handler=new DeviceDetailHandler(this);
	
	Runnable refreshTask= new FetchDeviceDetailTask(this);
	
	/**
	 * 显示设备信息（电量最多显示100%）
	 * 
	 * @param activity
	 */
	static void showDeviceDetail(BaseDeviceDetailActivity activity) {
		// Does nothing when device is null; with no last location only the serial number, name and
		// out date are set. It writes to views, so it belongs on the UI thread.
		int maxElectricity = 100;
		if (activity.device != null) {
			activity.serialNumberView.setText(activity.device.getSerialNumber());
			activity.deviceNameView.setText(activity.device.getDeviceName());
			activity.outDateView.setText(DateUtil.formatDate(activity.device.getOutDatetime()));
			LastLocation lastLocation = activity.device.getLastLocation();
			if (lastLocation != null) {
				activity.alarmTypeView.setText(String.valueOf(lastLocation.getAlarmType()));
				// Battery above 100 is shown as 100%, so 130 gives "100%" while 85 gives "85%";
				// "%s%%" appends a literal percent sign.
				activity.electricityView.setText(String.format("%s%%",
						Integer.valueOf(lastLocation.getElectricity() <= 100 ? lastLocation.getElectricity() : maxElectricity)));
				activity.signalView.setText(String.format("%s%%", Integer.valueOf(lastLocation.getSignal())));
			}
		}
	}

	/**
	 * 显示吐司
	 * 
	 * @param activity
	 * @param content
	 */
	static void showMessage(BaseDeviceDetailActivity activity, String content) {
		Toast.makeText(activity.getApplicationContext(), content, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_bicyclelist_detail);
		serialNumberView =  (TextView) this.findViewById(R.id.tv_deviceid);
		deviceNameView = (TextView) findViewById(R.id.tv_device_name);
		alarmTypeView = (TextView) findViewById(R.id.tv_alarmtype);
		electricityView = (TextView) findViewById(R.id.tv_electricity);
		signalView = (TextView) findViewById(R.id.tv_signal);
		outDateView = (TextView) findViewById(R.id.tv_outdate);
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
