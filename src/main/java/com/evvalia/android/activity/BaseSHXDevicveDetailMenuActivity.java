/*
 * Menu for the current device held in GlobalConfig.deviceLocation: onCreate shows its address and
 * name and starts refreshTask on a new thread, and doClick routes each button either to another
 * screen or to an ApiClient command. Every button does nothing while no device location is set.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.HashMap;
import java.util.Map;

public class BaseSHXDevicveDetailMenuActivity extends BaseActivity {

	// 当前设备
	public static Device currentDevice = null;

	private TextView addressView;
	private TextView deviceNameView;

	Runnable refreshTask = new FetchDeviceMenuTask(this);

	/**
	 * 切换设备
	 * 
	 * @param v
	 */
	public void btn_toggleDevice(final View v) {
		// Opens the device list and finishes this menu so it is not left under the list.
		Intent i = new Intent();
		i.setClass(this, DevicelistActivity.class);
		this.startActivityWithAnim(i);
		this.finish();
	}

	/**
	 * 基站车防、摄防、发送命令
	 * 
	 * @param v
	 */
	public void doClick(View v) {
		if (GlobalConfig.deviceLocation!=null) {
			// The three base-station buttons share one branch: each sets page index 1 and opens
			// HomeActivity.
			switch (v.getId()) {
			case R.id.btn_shxboot:// 基站开机
			case R.id.btn_shoutdown:// 基站关机
			case R.id.btn_shbaojing:// 基站布防
				GlobalConfig.setPageIndex(1);
				Intent intent = new Intent();
				intent.setClass(this, HomeActivity.class);
				startActivityWithAnim(intent);				
				break;
			case R.id.btn_home_rispond:// 摄防
				// Sends the SheFang request with the device serial number and Type and width both
				// "0", then shows a fixed toast; the CheFang case below does the same with its own
				// request name.
				final Map<String, String> params = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation!=null) {
					params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
					params.put("Type", "0");
					params.put("width", "0");
					ApiClient.request("SheFang", params);
					showToastRes(R.string.AP_01_000_00064E);
				}
				break;
			case R.id.btn_cart_rispond:// 车防
				final Map<String, String> paramscf = new HashMap<String, String>();
				if (GlobalConfig.deviceLocation!=null) {
					paramscf.put("Serialnumber",GlobalConfig.deviceLocation.getSerialnumber());
					paramscf.put("Type", "0");
					paramscf.put("width", "0");
					ApiClient.request("CheFang", paramscf);
					showToastRes(R.string.AP_01_000_00064E);
				}
				break;
				// 启动资料详细界面
			case R.id.btn_shxdetail:
				// The detail buttons open BaseDeviceDetailActivity or LocationDeviceDetailActivity
				// without extras.
				Intent i = new Intent(getApplicationContext(),BaseDeviceDetailActivity.class);
				startActivityWithAnim(i);
				break;
			case R.id.btn_cfdetail:
				startActivityWithAnim(new Intent(getApplicationContext(),LocationDeviceDetailActivity.class));
				break;
			case R.id.btn_guiji:
				Intent it=new Intent(getApplicationContext(), UnicomHistoryListActivity.class);
				Bundle b=new Bundle();
				// The track history screen gets the whole device location as a Serializable extra
				// under the key "DEVICE".
				b.putSerializable("DEVICE", GlobalConfig.deviceLocation);
				it.putExtras(b);
				
				startActivityWithAnim(it);
				break;
			default:
				break;
			}	
			
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_bicycle_menu);
		addressView = (TextView) findViewById(R.id.tv_address);
		deviceNameView = (TextView) findViewById(R.id.top_bar_title);
		if (GlobalConfig.deviceLocation!=null) {
			// The address label string is prefixed to the address; when no location is set both
			// views keep their layout text.
			addressView.setText(this.getResourceString(R.string.BA_01_006_00214)
				+ GlobalConfig.deviceLocation.getAddress());
			deviceNameView.setText(GlobalConfig.deviceLocation.getDeviecName() + "");
		}
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}
}
