/*
 * Runs the device menu screen for the selected device in GlobalConfig.deviceLocation. Besides the
 * shared navigation and SheFang/CheFang buttons, this menu opens a voice command screen and
 * several dialogs, some of which take only the activity and no command name. onCreate fills the
 * header from the shared device, starts refreshTask on a background thread and registers the
 * activity with ActivityCollector. doClick acts only when a device is selected.
 */
package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.MovementAlarmDialog;
import com.evvalia.android.dialog.DeviceConfigDialog;
import com.evvalia.android.dialog.IntervalSettingDialog;
import com.evvalia.android.dialog.ListenSettingDialog;
import com.evvalia.android.dialog.SpeedAlarmDialog;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class SHX007DevicveDetailMenuActivity2 extends BaseActivity {

	protected Device device;
	private TextView addressView, nameView;
	/**
	 * Refers to the last dialog opened; each dialog button assigns a new one.
	 */
	private Dialog dialog;

	/**
	 * Starts the device list and finishes this activity, so this menu is dropped from the back
	 * stack.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// Without a selected device the switch is skipped and clicks have no effect.
		if (GlobalConfig.deviceLocation != null) {
			switch (v.getId()) {
			case R.id.btn_location_device:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						LocationDeviceDetailActivity.class));
				break;
			case R.id.btn_device:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						BaseDeviceDetailActivity.class));
				break;
			case R.id.btn_tracking_interval:
				// The interval and listen dialogs both receive SHX007 command names that the
				// dialog is constructed with.
				dialog = new IntervalSettingDialog(this,
						"SHX007SetTCITYEASYIntervalforContinuousTracking");
				dialog.show();
				break;
			case R.id.btn_listen_setting:// 电话监听
				dialog = new ListenSettingDialog(this,
						"SHX007SetTelephoneNumberforWiretapping");
				dialog.show();
				break;
			case R.id.btn_history_location:
				Intent intent = new Intent(getApplicationContext(),
						UnicomHistoryListActivity.class);
				Bundle bundle = new Bundle();
				// The device goes to the history list as a serializable extra named "DEVICE".
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			case R.id.btn_request_location:
				// A new location request task is made for this activity and executed on each
				// click.
				new Shx007LocationRequestTask(this).execute();
				break;
			case R.id.btn_overspeed_alarm:
				dialog = new SpeedAlarmDialog(this);
				dialog.show();
				break;
			case R.id.btn_movement_setting:
				// MovementAlarmDialog, SpeedAlarmDialog and DeviceConfigDialog are built from the
				// activity alone, with no command name.
				dialog = new MovementAlarmDialog(this);
				dialog.show();
				break;
			case R.id.btn_phone_config:
				dialog = new DeviceConfigDialog(this);
				dialog.show();
				break;
			case R.id.btn_voice_command:
				// The voice command screen is started with no extras.
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						SHX007VoiceCommandActivity.class));
				break;
			case R.id.btn_home_rispond:
				// Both arm branches send the device serial number with Type "0" and width "0";
				// only the command name, SheFang or CheFang, changes.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					// Shown immediately after sendCommand, without checking any result.
					showToastRes(R.string.task_submitted);
				}
				break;
			case R.id.btn_cart_rispond:
				param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("CheFang", param);
					showToastRes(R.string.task_submitted);
				}
				break;
			case R.id.btn_shxboot:
			case R.id.btn_shoutdown:
			// Boot, shutdown and alarm ids all fall through to the same HomeActivity path with
			// page index 1.
			case R.id.btn_shbaojing:
				GlobalConfig.setPageIndex(1);
				Intent intent1 = new Intent();
				intent1.setClass(this, HomeActivity.class);
				this.startActivityWithAnim(intent1);
				break;
			}
		}
	}

	/**
	 * The loader is created during construction with this activity, before onCreate runs.
	 */
	Runnable refreshTask = new Shx007DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx007device_detail_menu);
		this.addressView = (TextView) findViewById(R.id.asset_address);
		this.nameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address)
					+ GlobalConfig.deviceLocation.getAddress());
			// The "" prefix makes a null name display as "null".
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		// Started on a new thread once the header views are ready.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
