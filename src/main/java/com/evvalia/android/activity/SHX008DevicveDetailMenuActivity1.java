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
 * Menu screen for the device in GlobalConfig.deviceLocation. Clicks are dispatched by view id in
 * doClick.
 */
public class SHX008DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	private TextView addressView, nameView;
	private Dialog dialog;

	/**
	 * The menu finishes after starting the device list, so back from the list skips this screen.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// Clicks do nothing while GlobalConfig.deviceLocation is null.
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
				// The history screen must read the device under the same "DEVICE" key.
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
				dialog = new CenterSetDialog(this, "SHX008SetCenter");
				dialog.show();
				break;
			case 2131493049:
				// SheFang and CheFang send the same parameters and differ only in command name.
				// The toast is shown without checking the outcome.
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
			// Both password dialogs are the same class; only the command name passed in differs.
			case 2131493125:
				dialog = new CommandPasswordDialog(this,
						"SHX008ElectricClose");
				dialog.show();
				break;
			case 2131493126:
				dialog = new CommandPasswordDialog(this,
						"SHX008ElectricOpen");
				dialog.show();
				break;
			}
		}
	}

	/**
	 * The loader is built with the activity but its thread starts only after onCreate binds the
	 * views.
	 */
	Runnable refreshTask = new Shx008DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903100);
		this.addressView = (TextView) findViewById(2131493042);
		this.nameView = (TextView) findViewById(2131492899);
		// With no device, the views keep their layout text. A null address or name shows as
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
