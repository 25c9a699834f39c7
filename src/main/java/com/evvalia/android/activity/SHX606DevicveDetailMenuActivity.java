/*
 * Menu screen for the device in GlobalConfig.deviceLocation, a larger variant of the SHX201 menu.
 * onCreate fills the address and title, starts loadTask on a background thread and registers with
 * ActivityCollector. doClick sends each button to one of four paths. Some open another activity.
 * The two command buttons send CheFang or SheFang with the device's serial number. Setting buttons
 * open dialogs. The call and update-data buttons first ask for confirmation in an AlertDialog
 * whose OK and cancel buttons are wired to listener objects built with this activity.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.dialog.RadarDialog;
import com.evvalia.android.dialog.TimeIntervalDialog;
import com.evvalia.android.entity.Device;

import java.util.HashMap;
import java.util.Map;

public class SHX606DevicveDetailMenuActivity extends BaseActivity {

	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * screen.
	 */
	public static Device device = null;

	/**
	 * Reference to the last dialog opened from doClick; each dialog button overwrites it.
	 */
	private Dialog dialog;

	private TextView addressView;
	private TextView deviceNameView;

	/**
	 * Runs on a new Thread from onCreate, not on the UI thread.
	 */
	Runnable loadTask = new Shx606DetailLoader(this);



    /**
     * Builds a two-button alert whose message depends on the button. btn_call_status gets its own
     * prompt, and any other id, btn_call_part included, gets the default one. The button id is
     * handed to SendCommandClickListener so the OK handler receives the button that started it.
     * Cancel goes to CloseDialogListener.
     */
    private void showConfirmDialog(int buttonID)
    {
        String msg = "确定发送路况信息吗?";
        if(buttonID == R.id.btn_call_status)  msg = "确定发送话费信息吗？";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(R.string.expert_demo_alert);
        builder.setPositiveButton(R.string.ok, new SendCommandClickListener(this,buttonID));
        builder.setNegativeButton(R.string.cancel, new CloseDialogListener(this));
        builder.create().show();
    }




	/**
	 * Opens the device list and finishes this menu, so back from the list does not return here.
	 */
	public void btn_toggleDevice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(intent);
		super.finish();
	}

	/**
	 * Nothing runs without a selected device location; the guard covers every case below,
	 * including those that only open a screen.
	 */
	public void doClick(View v) {
        if(GlobalConfig.deviceLocation==null) return;
		switch (v.getId()) {
		case R.id.btn_shxboot:
		case R.id.btn_shoutdown:
		case R.id.btn_shbaojing:
            // Three buttons share this path: page index 1, then HomeActivity, with this menu left
            // on the back stack.
            GlobalConfig.setPageIndex(1);
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            this.startActivityWithAnim(intent);
			break;

		case R.id.btn_location:
            new RequestLocationTask(this).execute();
			break;
        case R.id.btn_car_type:
            startActivityWithAnim(new Intent(getApplicationContext(),DeviceDetailCarTypeSetting.class));
            break;
		case R.id.btn_cart_rispond:
			// CheFang and SheFang use identical parameters: the device serial number, with Type
			// and width both "0". The success toast is shown right after the call is made.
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

        case R.id.btn_location_device:
            startActivityWithAnim(new Intent(getApplicationContext(),LocationDeviceDetailActivity.class));
            break;
        case R.id.btn_device:
            startActivityWithAnim(new Intent(getApplicationContext(),BaseDeviceDetailActivity.class));
            break;
        case R.id.btn_history_location:
            // The device travels as a Serializable extra named DEVICE; UnicomHistoryListActivity
            // casts it back to MobileDevicAndLocation.
            Intent i = new Intent(getApplicationContext(),UnicomHistoryListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DEVICE", GlobalConfig.deviceLocation);
            i.putExtras(bundle);
            startActivityWithAnim(i);
            break;

        case R.id.btn_authorized_phone:
            // InputDialog and ListenSettingDialog receive a command name along with the activity;
            // several dialogs further down receive only the activity.
            dialog = new com.evvalia.android.dialog.InputDialog(this,"SHX007SetAuthorizedPhoneNumber");
            dialog.show();
            break;
        case R.id.btn_tciteasy_listen:
            dialog = new com.evvalia.android.dialog.ListenSettingDialog(this,"SHX007SetTelephoneNumberforWiretapping");
            dialog.show();
            break;
        case R.id.btn_mobile_traffic:
            startActivityWithAnim(new Intent(getApplicationContext(),ActivityOBDMilList.class));
            break;
        case R.id.btn_tdriver_record:
            startActivityWithAnim(new Intent(getApplicationContext(),ActivityDriverRecord.class));
            break;
        case R.id.btn_traffic_radar:
        // RadarDialog and TimeIntervalDialog are built from the activity alone.
        // btn_interval_setting, below, opens the command-named IntervalSettingDialog instead.
        dialog = new RadarDialog(this);
        dialog.show();
        break;
        case R.id.btn_tciteasy_interval:
            dialog = new TimeIntervalDialog(this);
            dialog.show();
            break;
        case R.id.btn_interval_setting:
            dialog = new com.evvalia.android.dialog.IntervalSettingDialog(this,"SHX007SetTCITYEASYIntervalforContinuousTracking");
            dialog.show();
            break;

		case R.id.btn_speed_setting:
			dialog = new com.evvalia.android.dialog.SpeedAlarmDialog(this);
			dialog.show();
			break;
		case R.id.btn_movement_alarm:
			dialog = new com.evvalia.android.dialog.MovementAlarmDialog(this);
			dialog.show();
			break;

        // Both call buttons go through the same confirmation helper; only the message differs.
        case R.id.btn_call_part:
            showConfirmDialog(R.id.btn_call_part);
            break;

        case R.id.btn_call_status:
            showConfirmDialog(R.id.btn_call_status);
            break;
        case R.id.btn_update_data:
            // Update data builds its own confirmation inline, with a fixed prompt. It pairs
            // UpdateDataClickListener on OK with DetailMenuDismissListener on cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定更新数据吗?");
            builder.setTitle(R.string.expert_demo_alert);
            builder.setPositiveButton(R.string.ok, new UpdateDataClickListener(this));
            builder.setNegativeButton(R.string.cancel, new DetailMenuDismissListener(this));
            builder.create().show();
            break;
        case R.id.btn_traffic_oblist:
            startActivityWithAnim(new Intent(getApplicationContext(),ActivityOBDData.class));
            break;
        case R.id.btn_voice_call:
            startActivityWithAnim(new Intent(getApplicationContext(),DeviceDetailSendVoiceCommandActivity.class));
            break;
        case R.id.btn_traffic_obcheck:
            startActivityWithAnim(new Intent(getApplicationContext(),ActivityOBDCheck.class));
            break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views are bound before the null check, so with no device they keep their layout
		// text. The + "" below shows "null" for a null name.
		super.setContentView(R.layout.activity_shx606device_detail_menu);
		addressView = (TextView) findViewById(R.id.asset_address);
		deviceNameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation != null) {
			addressView.setText(this.getResourceString(R.string.request_address) + GlobalConfig.deviceLocation.getAddress());
			deviceNameView.setText(GlobalConfig.deviceLocation.getDeviecName() + "");
		}
		// The loader starts after the view fields are set and runs on its own thread.
		new Thread(loadTask).start();
        ActivityCollector.getInstance().addActivity(this);
	}
}
