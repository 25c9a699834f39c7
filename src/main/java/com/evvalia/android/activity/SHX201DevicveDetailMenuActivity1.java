/*
 * Menu screen for the device held in GlobalConfig.deviceLocation. onCreate shows the device's
 * address and name, starts loadTask on a background thread and registers the activity with
 * ActivityCollector. doClick routes each button by view id: some open other screens, two build a
 * parameter map and send a named command through ApiClient.sendCommand, and the rest open setting
 * dialogs. Every button depends on a device location being set first.
 */
package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.Device;

import java.util.HashMap;
import java.util.Map;

public class SHX201DevicveDetailMenuActivity1 extends BaseActivity {

	protected Device device = null;

	/**
	 * Holds whichever settings dialog doClick showed last; each dialog button replaces the
	 * reference with a new instance.
	 */
	private Dialog dialog;

	private TextView addressView;
	private TextView deviceNameView;

	/**
	 * Built with this activity at construction, then run on a plain background thread from
	 * onCreate rather than on the UI thread.
	 */
	Runnable loadTask = new Shx201DetailLoader(this);



	/**
	 * Opens the device list and finishes this menu, so pressing back from the list does not come
	 * back here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		super.finish();
	}

	/**
	 * Dispatches on the clicked view's id. The guard turns every button into a no-op until
	 * GlobalConfig.deviceLocation is set, since most branches read its serial number or pass it
	 * on.
	 */
	public void doClick(View v) {
        if(GlobalConfig.deviceLocation==null) return;
		switch (v.getId()) {
		case R.id.btn_shxboot:
		case R.id.btn_shoutdown:
		case R.id.btn_shbaojing:
            // These three buttons share one path: set the page index to 1, then open HomeActivity.
            // This menu is not finished, so it stays on the back stack.
            GlobalConfig.setPageIndex(1);
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            this.startActivityWithAnim(intent);
			break;

		case R.id.btn_location:
            new Shx201LocationRequestTask(this).execute();
			break;
		case R.id.btn_cart_rispond:
			// Both command buttons send the same map shape: Serialnumber from the selected device,
			// with Type and width fixed at "0". Only the command name given to sendCommand
			// differs, and the success toast follows the call directly.
			Map<String, String> params = new HashMap<String, String>();
			if (GlobalConfig.deviceLocation != null) {
				params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
				params.put("Type", "0");
				params.put("width", "0");
				ApiClient.sendCommand("CheFang", params);
				this.showToastRes(R.string.task_successed);
			}
			break;
		case R.id.btn_home_rispond:
			Map<String, String> params2 = new HashMap<String, String>();
			if (GlobalConfig.deviceLocation != null) {
				params2.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
				params2.put("Type", "0");
				params2.put("width", "0");
				ApiClient.sendCommand("SheFang", params2);
				this.showToastRes(R.string.task_successed);
			}
			break;

        case R.id.btn_device:
            startActivityWithAnim(new Intent(getApplicationContext(),BaseDeviceDetailActivity.class));
            break;
        case R.id.btn_location_device:
            startActivityWithAnim(new Intent(getApplicationContext(),LocationDeviceDetailActivity.class));
            break;
        case R.id.btn_history_location:
            // The selected device goes in as a Serializable extra under the key DEVICE, which
            // UnicomHistoryListActivity reads back in its onCreate.
            Intent i = new Intent(getApplicationContext(),UnicomHistoryListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
            i.putExtras(bundle);
            startActivityWithAnim(i);
            break;

        case R.id.btn_authorized_phone:
				// These dialogs take a command name string as well as the activity. The speed and
				// movement alarm dialogs below take only the activity.
				dialog = new com.evvalia.android.dialog.InputDialog(this,"SHX007SetAuthorizedPhoneNumber");
				dialog.show();
			break;
        case R.id.btn_tciteasy_listen:
            dialog = new com.evvalia.android.dialog.ListenSettingDialog(this,"SHX007SetTelephoneNumberforWiretapping");
            dialog.show();
            break;
        case R.id.btn_tciteasy_interval:
            dialog = new com.evvalia.android.dialog.IntervalSettingDialog(this,"SHX007SetTCITYEASYIntervalforContinuousTracking");
            dialog.show();
            break;
		case R.id.btn_shock_alarm:
				dialog = new com.evvalia.android.dialog.SimNumberDialog(this,"SHX007SetVibrateValue");
				dialog.show();
			break;
		case R.id.btn_speed_alarm:
			dialog = new com.evvalia.android.dialog.SpeedAlarmDialog(this);
			dialog.show();
			break;
		case R.id.btn_movement_alarm:
			dialog = new com.evvalia.android.dialog.MovementAlarmDialog(this);
			dialog.show();
			break;		

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views are bound before the null check. When no device is set, the address and title
		// keep whatever text the layout gives them.
		super.setContentView(R.layout.activity_shx201device_detail_menu);
		addressView = (TextView) findViewById(R.id.asset_address);
		deviceNameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address) + GlobalConfig.deviceLocation.getAddress());
			// The + "" turns a null name into the text "null" instead of passing null to setText.
			deviceNameView.setText(GlobalConfig.deviceLocation.getDeviecName() + "");
		}
		// The loader starts only after the views above are bound, and it runs off the UI thread.
		new Thread(loadTask).start();
        ActivityCollector.getInstance().addActivity(this);
	}
}
