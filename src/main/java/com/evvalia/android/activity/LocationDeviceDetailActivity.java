/*
 * Shows the last known position of a device. onCreate binds the text views and starts refreshTask
 * on a background thread. The handler, built around this activity, is the route back to the UI
 * thread, where showLastLocation fills the views. Both static helpers take the activity explicitly
 * instead of using this.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.LastLocation;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.DateUtil;

public class LocationDeviceDetailActivity extends BaseActivity {
	Device device;
	TextView lastActivityTimeView;
	TextView gpsTimeView;
	TextView lngView;
	TextView latView;
	TextView sourceView;

	/**
	 * Created while the activity is constructed, so it is tied to the thread that builds the
	 * activity.
	 */
	Handler handler = new DeviceDetailHandler2(LocationDeviceDetailActivity.this);
	Runnable refreshTask = new DeviceDetailLoader(LocationDeviceDetailActivity.this);

	/**
	 * 显示设备的最后位置信息
	 */
	static void showLastLocation(LocationDeviceDetailActivity activity) {
		// If there is no device or no last location yet, the previous texts stay as they are.
		if (activity.device != null) {
			LastLocation lastLocation = activity.device.getLastLocation();
			if (lastLocation != null) {
				activity.lastActivityTimeView.setText(DateUtil
						.formatDate(lastLocation.getLastActivityTime()));
				activity.gpsTimeView.setText(DateUtil.formatDate(lastLocation
						.getGpsTime()));
				activity.lngView.setText(String.valueOf(lastLocation.getLng()));
				activity.latView.setText(String.valueOf(lastLocation.getLat()));
				activity.sourceView.setText(String.valueOf(lastLocation
						.getSource()));
			}
		}
	}

	static void showLongToast(LocationDeviceDetailActivity activity,
			String message) {
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_detail);

		lastActivityTimeView = (TextView) findViewById(R.id.txtviewLastActiveTime);
		gpsTimeView = (TextView) findViewById(R.id.txtview_gpstime);
		lngView = (TextView) findViewById(R.id.txtviewLng);
		latView = (TextView) findViewById(R.id.txtviewLat);
		sourceView = (TextView) findViewById(R.id.txtviewLocationSource);
		// Started only after every view has been looked up, because the loaded data ends up in
		// showLastLocation, which writes to those views.
		new Thread(refreshTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}

}
