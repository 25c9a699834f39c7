/*
 * Lists extra features. doClick maps each tapped view ID to a target activity and starts it with
 * the base class's animated start; unlisted IDs do nothing.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;

public class MoreAppActivity extends BaseActivity {
	TextView titleView;

	/**
	 * 更多应用各入口的点击处理
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.speed_way:
			// The application context only provides the package for the component; the target
			// class is what selects the screen.
			intent.setClass(getApplicationContext(),
					ActivityAmapNavigationInput.class);
			startActivityWithAnim(intent);
			break;
		case R.id.nav_history:
			intent.setClass(this, UnicomHistoryListActivity.class);
			Bundle bundle = new Bundle();
			// Passes the current device from GlobalConfig under the key "DEVICE". If no device has
			// been chosen it is null, and the extra holds null.
			bundle.putSerializable("DEVICE",
					GlobalConfig.deviceLocation);
			intent.putExtras(bundle);
			startActivityWithAnim(intent);
			break;
		case R.id.electric_map:
			intent.setClass(getApplicationContext(),
					GaodeMapLocationActivity.class);
			startActivityWithAnim(intent);
			break;
		case R.id.anti_Fraud:
			startActivityWithAnim(new Intent(getApplicationContext(),
					WebViewReportActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_application);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.category_more_apps);
		ActivityCollector.getInstance().addActivity(this);

	}
}
