/*
 * ListActivity base that starts pollTask on a new thread on every resume, built once per activity.
 */
package com.evvalia.android.activity;

import android.app.ListActivity;

/**
 * 
 * Description: ListActivity的基类
 * 
 */
public class BaseListActivity extends ListActivity {
	Runnable pollTask = new SaveListTokenTask(this);

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(pollTask).start();
	}
}
