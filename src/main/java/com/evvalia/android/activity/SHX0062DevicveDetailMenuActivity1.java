/*
 * Runs the device menu screen for the device held in GlobalConfig.deviceLocation. The header shows
 * that device's address and name, and doClick routes every button by view id. Buttons open detail
 * and history screens, show command dialogs or send the SheFang and CheFang commands through
 * ApiClient. onCreate fills the header, starts refreshTask on a background thread and registers
 * the activity with ActivityCollector. Every doClick branch depends on the shared deviceLocation,
 * so no button acts while it is null.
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
import com.evvalia.android.dialog.IntervalSettingDialog;
import com.evvalia.android.dialog.ListenSettingDialog;
import com.evvalia.android.dialog.InputDialog;
import com.evvalia.android.dialog.SimNumberDialog;
import com.evvalia.android.dialog.SpeedAlarmDialog;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class SHX0062DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	private TextView addressView, nameView;
	/**
	 * Holds whichever dialog was shown last; each dialog button replaces it with a new instance.
	 */
	private Dialog dialog;

	/**
	 * Opens the device list and then finishes this menu, so going back from the list does not
	 * return here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	public void doClick(View v) {
		// Guards the whole switch: with no selected device every click is ignored, navigation
		// included.
		if (GlobalConfig.deviceLocation != null) {
			switch (v.getId()) {
			case R.id.btn_device:

				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						BaseDeviceDetailActivity.class));
				break;
			case R.id.btn_location_device:
				startActivityWithAnim(new Intent(this
						.getApplicationContext(),
						LocationDeviceDetailActivity.class));
				break;
			case R.id.btn_shxboot:
			// These three ids fall through to one shared path that sets the page index to 1 and
			// then opens HomeActivity.
			case R.id.btn_shoutdown:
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
				// The selected device is handed to the history screen as a serializable extra
				// under the key "DEVICE".
				bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				intent.putExtras(bundle);
				this.startActivityWithAnim(intent);
				break;
			case R.id.btn_location:
				// A new location request task is built with this activity and executed on every
				// click.
				new Shx0062LocationRequestTask(this).execute();
				break;
			case R.id.btn_shock_alarm:
				// The dialog receives the command name SHX007SetVibrateValue; the other dialog
				// buttons below likewise pass their own command names.
				dialog = new SimNumberDialog(this,
						"SHX007SetVibrateValue");
				dialog.show();
				break;
			case R.id.btn_home_rispond:
				// Both arm buttons build the same three-entry map, with the device serial number
				// and with Type and width fixed at "0". Only the command name differs: SheFang
				// here and CheFang below.
				Map<String, String> param = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation != null) {
					param.put("Serialnumber", GlobalConfig.deviceLocation
							.getSerialnumber());
					param.put("Type", "0");
					param.put("width", "0");
					ApiClient.sendCommand("SheFang", param);
					// The toast follows the sendCommand call directly; no result from that call is
					// checked first.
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
			case R.id.btn_authorized_phone:
				dialog = new InputDialog(this,
						"SHX007SetAuthorizedPhoneNumber");
				dialog.show();
				break;
			case R.id.btn_tciteasy_listen:
				dialog = new ListenSettingDialog(this,
						"SHX007SetTelephoneNumberforWiretapping");
				dialog.show();
				break;
			case R.id.btn_tciteasy_interval:
				dialog = new IntervalSettingDialog(this,
						"SHX007SetTCITYEASYIntervalforContinuousTracking");
				dialog.show();
				break;
			case R.id.btn_speed_alarm:
				dialog = new SpeedAlarmDialog(this);
				dialog.show();
				break;
			case R.id.btn_movement_alarm:
				dialog = new MovementAlarmDialog(this);
				dialog.show();
				break;
			}
		}
	}

	/**
	 * Created as a field initializer, so the loader receives this activity during construction,
	 * before onCreate has set the layout.
	 */
	Runnable refreshTask = new Shx0062DetailLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx0062device_detail_menu);
		this.addressView = (TextView) findViewById(R.id.asset_address);
		this.nameView = (TextView) findViewById(R.id.top_bar_title);
		// With no selected device the header views keep whatever text the layout gives them.
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address)
					+ GlobalConfig.deviceLocation.getAddress());
			// Concatenating with "" turns a null name into the text "null" rather than passing
			// null to setText.
			nameView.setText("" + GlobalConfig.deviceLocation.getDeviecName());
		}
		// The loader is started on a new thread only after the header views have been found and
		// filled.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
