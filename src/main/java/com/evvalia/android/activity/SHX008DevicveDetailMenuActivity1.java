/*
 * Runs the device menu screen for the selected device in GlobalConfig.deviceLocation, routing each
 * button through doClick by view id. Besides the shared navigation, history and SheFang/CheFang
 * buttons, this menu shows a center setting dialog and two CommandPasswordDialog buttons named
 * with SHX008 commands. onCreate fills the header from the shared device, starts refreshTask on a
 * new thread and registers the activity with ActivityCollector.
 */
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

public class SHX008DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	private TextView addressView, nameView;
	/**
	 * Holds the most recently shown dialog; each dialog click replaces it.
	 */
	private Dialog dialog;

	/**
	 * Finishing after opening the device list keeps this menu off the back stack.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// All branches are skipped when no device is selected.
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
			case R.id.btn_shxboot:
			case R.id.btn_shoutdown:
			// Three ids share this path: the page index is set to 1 before HomeActivity is
			// started.
			case R.id.btn_shbaojing:
				GlobalConfig.setPageIndex(1);
				Intent intent1 = new Intent();
				intent1.setClass(this, HomeActivity.class);
				this.startActivityWithAnim(intent1);
				break;
			case R.id.btn_history_location:
				Intent intent = new Intent(getApplicationContext(),
						UnicomHistoryListActivity.class);
				Bundle bundle = new Bundle();
				// The history screen gets the selected device as a serializable extra under
				// "DEVICE".
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			// Two view ids open the same DeviceConfigDialog.
			case R.id.btn_phone_config:
				dialog = new DeviceConfigDialog(this);
				dialog.show();
				break;
			case R.id.btn_number_setting:
				dialog = new DeviceConfigDialog(this);
				dialog.show();
				break;
			case R.id.btn_set_center:
				// CenterSetDialog is given the command name SHX008SetCenter.
				dialog = new CenterSetDialog(this, "SHX008SetCenter");
				dialog.show();
				break;
			case R.id.btn_home_rispond:
				// Serialnumber comes from the selected device, and Type and width are fixed at
				// "0"; CheFang below sends an identical map.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					// The toast is shown as soon as sendCommand returns, with no result checked.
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
			case R.id.btn_oil_close:
				// Close and open both use CommandPasswordDialog and differ only in the command
				// name, SHX008ElectricClose or SHX008ElectricOpen.
				dialog = new CommandPasswordDialog(this,
						"SHX008ElectricClose");
				dialog.show();
				break;
			case R.id.btn_oil_open:
				dialog = new CommandPasswordDialog(this,
						"SHX008ElectricOpen");
				dialog.show();
				break;
			}
		}
	}

	/**
	 * Constructed along with the activity, so the loader holds this activity before its layout is
	 * set.
	 */
	Runnable refreshTask = new Shx008DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx008device_detail_menu);
		this.addressView = (TextView) findViewById(R.id.asset_address);
		this.nameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address)
					+ GlobalConfig.deviceLocation.getAddress());
			// String concatenation makes a null device name appear as "null".
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		// The loader thread starts only after the header has been filled.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
