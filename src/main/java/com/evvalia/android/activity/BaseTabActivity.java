/*
 * TabActivity base that starts pollTask on a new thread on every resume.
 */
package com.evvalia.android.activity;

import android.app.TabActivity;

public class BaseTabActivity extends TabActivity {
	Runnable pollTask = new SaveTabTokenTask(this);

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(pollTask).start();
	}
}
