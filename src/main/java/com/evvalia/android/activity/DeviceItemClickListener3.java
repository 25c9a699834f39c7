/*
 * Stores the tapped device as the app-wide selected device location and, while the first tab is
 * active, opens that device's detail menu.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

final class DeviceItemClickListener3 implements OnItemClickListener {

	final EDogMainActivity1 activity;

	DeviceItemClickListener3(EDogMainActivity1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row position is one past the device index, so position 1 reads device 0. The global
		// is overwritten on every tap, even on the second tab.
		GlobalConfig.deviceLocation = this.activity.deviceList
				.getRows().get(position - 1);
		if ((this.activity.selectedTab == R.id.tab_first) &&
				(GlobalConfig.deviceLocation != null)) {
			Intent intent = new Intent(activity.getApplicationContext(),
					SHX606DevicveDetailMenuActivity.class);
			activity.startActivityWithAnim(intent);
		}
	}
}
