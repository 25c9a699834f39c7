/*
 * Runs the device menu screen for the selected device, using TianQin command names for its
 * settings dialogs. The header is filled from GlobalConfig.deviceLocation. doClick dispatches each
 * button by view id to a detail screen, the history list, a location request task, a settings
 * dialog, the shared SheFang and CheFang commands, or HomeActivity. onCreate starts refreshTask on
 * a separate thread and registers the activity with ActivityCollector.
 */
package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.InputDialog;
import com.evvalia.android.dialog.IntervalSettingDialog;
import com.evvalia.android.dialog.ListenSettingDialog;
import com.evvalia.android.dialog.SpeedAlarmDialog;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class SHX006DevicveDetailMenuActivity1 extends BaseActivity {
	Device device;
	private TextView addressView, nameView;
	/**
	 * Keeps only the most recently shown dialog; each dialog button overwrites it.
	 */
	private Dialog dialog;

	/**
	 * Finishing after starting the device list removes this menu from the back stack.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// No branch runs without a selected device, because several of them read its serial number
		// or pass it on.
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
			case R.id.btn_request_location:
				// Each click constructs and executes a fresh task bound to this activity.
				new Shx006LocationRequestTask(this).execute();
				break;
			case R.id.btn_overspeed_alarm:
				dialog = new SpeedAlarmDialog(this);
				dialog.show();
				break;
			case R.id.btn_center_number:
				dialog = new InputDialog(this,
						"TianQinSetCenterNo");
				dialog.show();
				break;
			case R.id.btn_listen_setting:
				dialog = new ListenSettingDialog(this,
						"TianQinSetListen");
				dialog.show();
				break;
			case R.id.btn_tciteasy_interval:
				dialog = new IntervalSettingDialog(this,
						"TianqinSetinterval");
				dialog.show();
				break;
			case R.id.btn_history_location:
				Intent intent = new Intent(getApplicationContext(),
						UnicomHistoryListActivity.class);
				Bundle bundle = new Bundle();
				// The history screen receives the device as a serializable extra keyed "DEVICE".
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			case R.id.btn_home_rispond:
				// The map holds Serialnumber from the selected device plus Type and width both set
				// to "0"; the CheFang branch builds the same map.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					// The confirmation toast appears right after sendCommand returns, whatever the
					// outcome.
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
			// The three ids share one path: page index 1, then HomeActivity.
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
	 * Built while the activity is being constructed, so the loader is given this activity before
	 * any view exists.
	 */
	Runnable refreshTask = new Shx006DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx006device_detail_menu);
		
		this.addressView = (TextView) findViewById(R.id.asset_address);
		this.nameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address)
					+ GlobalConfig.deviceLocation.getAddress());
			// A null device name is shown as the text "null" because of the string concatenation.
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		// The loader runs on its own thread, started after the header is set.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
