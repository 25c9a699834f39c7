/*
 * FragmentActivity base that starts pollTask on a new thread each time the activity resumes.
 */
package com.evvalia.android.activity;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
	Runnable pollTask = new SaveFragmentTokenTask(this);

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(pollTask).start();
	}
}
