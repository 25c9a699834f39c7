/*
 * Switches between the main screen's two tabs. Both tabs are reset to their unselected
 * backgrounds, the clicked one is highlighted and shown, and its id is kept in selectedTab, which
 * DeviceItemClickListener3 checks.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.evvalia.android.R;

final class TabClickListener implements OnClickListener {

	final EDogMainActivity1 activity;

	TabClickListener(EDogMainActivity1 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.tabFirst.setBackgroundResource(R.drawable.tab_bg);
		activity.tabSecond.setBackgroundResource(R.drawable.tab_bg2);

		// Any other view id leaves both tabs unselected but is still stored.
		activity.selectedTab = view.getId();
		switch (view.getId()) {
		case R.id.tab_first:
			activity.tabFirst.setBackgroundResource(R.drawable.tab_bg_selected);
			activity.switchTab(R.id.tab_first);
			break;

		case R.id.tab_second:
			activity.tabSecond
					.setBackgroundResource(R.drawable.tab_bg2_selected);
			activity.switchTab(R.id.tab_second);
			break;
		}
	}

}
