package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.MovementAlarmDialog;
import com.evvalia.android.dialog.IntervalSettingDialog;
import com.evvalia.android.dialog.ListenSettingDialog;
import com.evvalia.android.dialog.InputDialog;
import com.evvalia.android.dialog.SimNumberDialog;
import com.evvalia.android.dialog.SpeedAlarmDialog;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Menu screen for the device held in GlobalConfig.deviceLocation. Button clicks are routed by view
 * id in doClick.
 */
public class SHX0062DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	private TextView addressView, nameView;
	private Dialog dialog;

	/**
	 * The menu finishes after starting the device list, so pressing back from the list does not
	 * return here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	/**
	 * Every click is ignored while GlobalConfig.deviceLocation is null, so no case below runs
	 * without a device.
	 */
	public void doClick(View v) {
		if (GlobalConfig.deviceLocation != null) {
			switch (v.getId()) {
			case 2131493051:

				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						BaseDeviceDetailActivity.class));
				break;
			case 2131493052:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						LocationDeviceDetailActivity.class));
				break;
			case 2131493043:
			case 2131493047:
			case 2131493048:
				// Three view ids share this branch. The page index is stored before HomeActivity
				// is started.
				GlobalConfig.setPageIndex(1);
				Intent intent1 = new Intent();
				intent1.setClass(this, HomeActivity.class);
				this.startActivityWithAnim(intent1);
				break;
			case 2131493053:
				Intent intent = new Intent(getApplicationContext(),
						UnicomHistoryListActivity.class);
				Bundle bundle = new Bundle();
				// The receiving screen must read the device under the same "DEVICE" key.
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			case 2131493117:
				new Shx0062LocationRequestTask(this).execute();
				break;
			case 2131493129:
				dialog = new SimNumberDialog(this,
						"SHX007SetVibrateValue");
				dialog.show();
				break;
			case 2131493049:
				// SheFang and CheFang send identical parameters and differ only in command name.
				// The toast appears once the command is handed to ApiClient, and no result is
				// checked here.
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
			case 2131493111:
				dialog = new InputDialog(this,
						"SHX007SetAuthorizedPhoneNumber");
				dialog.show();
				break;
			case 2131493112:
				dialog = new ListenSettingDialog(this,
						"SHX007SetTelephoneNumberforWiretapping");
				dialog.show();
				break;
			case 2131493113:
				dialog = new IntervalSettingDialog(this,
						"SHX007SetTCITYEASYIntervalforContinuousTracking");
				dialog.show();
				break;
			case 2131493127:
				dialog = new SpeedAlarmDialog(this);
				dialog.show();
				break;
			case 2131493128:
				dialog = new MovementAlarmDialog(this);
				dialog.show();
				break;
			}
		}
	}

	/**
	 * This is built when the activity object is constructed, but its thread starts only at the end
	 * of onCreate, after the views are bound.
	 */
	Runnable refreshTask = new Shx0062DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must contain the address and name ids looked up below, or setText fails on a
		// null view.
		setContentView(2130903097);
		this.addressView = (TextView) findViewById(2131493042);
		this.nameView = (TextView) findViewById(2131492899);
		// With no device, both views keep their layout text. A null address or name is shown as
		// the text "null".
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(2131361834)
					+ GlobalConfig.deviceLocation.getAddress());
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
