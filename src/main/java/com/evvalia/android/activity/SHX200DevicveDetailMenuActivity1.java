/*
 * Runs the device menu screen for the selected device, with the same buttons as the SHX008 menu
 * and the same SHX008 command names. It uses its own layout and Shx200DetailLoader. doClick
 * dispatches by view id and does nothing without a device in GlobalConfig.deviceLocation. onCreate
 * fills the header, starts the loader on a background thread and registers the activity with
 * ActivityCollector.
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

public class SHX200DevicveDetailMenuActivity1 extends BaseActivity {

	protected Device device;
	private TextView addressView, nameView;
	/**
	 * Only the last dialog shown is referenced here; each dialog button overwrites it.
	 */
	private Dialog dialog;

	/**
	 * The device list is opened and this menu finishes, so back does not return to it.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// Clicks are ignored entirely when no device is selected.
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
			// Boot, shutdown and alarm fall through to one path: page index 1, then HomeActivity.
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
				// Passes the selected device as a serializable extra keyed "DEVICE".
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
				// The center dialog is given SHX008SetCenter, the same command name the SHX008
				// menu uses.
				dialog = new CenterSetDialog(this, "SHX008SetCenter");
				dialog.show();
				break;
			case R.id.btn_home_rispond:
				// The map carries the device serial number with Type and width at "0"; the CheFang
				// branch differs only in the command name.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					// The confirmation toast appears straight after sendCommand, without checking
					// any result.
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
				// Close and open share CommandPasswordDialog and differ only in the command name
				// passed.
				dialog = new CommandPasswordDialog(this, "SHX008ElectricClose");
				dialog.show();

				break;
			case R.id.btn_oil_open:
				dialog = new CommandPasswordDialog(this, "SHX008ElectricOpen");
				dialog.show();

				break;
			}
		}
	}

	/**
	 * The loader is created during construction with this activity, before any view is inflated.
	 */
	Runnable refreshTask = new Shx200DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx200device_detail_menu);
		this.addressView = (TextView) findViewById(R.id.asset_address);
		this.nameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address)
					+ GlobalConfig.deviceLocation.getAddress());
			// A null name shows as "null" because of the "" concatenation.
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		// Runs refreshTask on a new thread after the header is set up.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
