package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.CenterSetDialog;
import com.evvalia.android.dialog.CommandPasswordDialog;
import com.evvalia.android.dialog.DeviceConfigDialog;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Menu screen for the device in GlobalConfig.deviceLocation. Clicks are routed by view id in
 * doClick.
 */
public class SHX200DevicveDetailMenuActivity1 extends BaseActivity {

	protected Device device;
	private TextView addressView, nameView;
	private Dialog dialog;

	/**
	 * The menu finishes after starting the device list, so back from the list does not return
	 * here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// No case runs while GlobalConfig.deviceLocation is null; the click is dropped.
		if (GlobalConfig.deviceLocation != null) {
			switch (v.getId()) {
			case 2131493052:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						LocationDeviceDetailActivity.class));
				break;
			case 2131493051:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						BaseDeviceDetailActivity.class));
				break;
			case 2131493043:
			case 2131493047:
			case 2131493048:
				GlobalConfig.setPageIndex(1);
				Intent intent1 = new Intent();
				intent1.setClass(this, HomeActivity.class);
				this.startActivityWithAnim(intent1);
				break;
			case 2131493053:
				Intent intent = new Intent(getApplicationContext(),
						UnicomHistoryListActivity.class);
				Bundle bundle = new Bundle();
				// UnicomHistoryListActivity must read the device back under the "DEVICE" key.
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			// Two view ids open the same DeviceConfigDialog.
			case 2131493118:
				dialog = new DeviceConfigDialog(this);
				dialog.show();
				break;
			case 2131493124:
				dialog = new DeviceConfigDialog(this);
				dialog.show();
				break;
			case 2131493123:
				// This passes the same command names as the SHX008 menu.
				dialog = new CenterSetDialog(this, "SHX008SetCenter");
				dialog.show();
				break;
			case 2131493049:
				// Both commands carry identical parameters and differ only in name. The toast
				// appears without waiting for a result.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					showToastRes(2131362049);
				}
				break;
			case 2131493050:
				param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("CheFang", param);
					showToastRes(2131362049);
				}
				break;
			case 2131493125:
				dialog = new CommandPasswordDialog(this, "SHX008ElectricClose");
				dialog.show();

				break;
			case 2131493126:
				dialog = new CommandPasswordDialog(this, "SHX008ElectricOpen");
				dialog.show();

				break;
			}
		}
	}

	/**
	 * Created with the activity, but started on its own thread only at the end of onCreate.
	 */
	Runnable refreshTask = new Shx200DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903101);
		this.addressView = (TextView) findViewById(2131493042);
		this.nameView = (TextView) findViewById(2131492899);
		// Without a device, both views keep the layout's text. A null address or name appears as
		// "null".
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(2131361834)
					+ GlobalConfig.deviceLocation.getAddress());
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
