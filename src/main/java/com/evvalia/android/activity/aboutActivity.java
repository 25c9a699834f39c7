/*
 * About screen without a title bar, registered with ActivityCollector on creation. Its buttons
 * either close it or ask for logout confirmation, handing the answer to AboutLogoutClickListener
 * or AboutDismissClickListener.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.evvalia.andriod.common.ActivityCollector;

public class aboutActivity extends FragmentActivity {

	// 退出
	public void btn_logout(View view) {
		// Builds the same logout confirmation as WebViewReportActivity: a title, a message and two
		// buttons, shown at once.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.logout_confirm);
		builder.setTitle(R.string.logout_title);
		builder.setPositiveButton(R.string.logout_confirm_title,
				new AboutLogoutClickListener(this));

		builder.setNegativeButton(R.string.logout_cancel,
				new AboutDismissClickListener(this));

		builder.create().show();
	}

	// 返回主界面
	public void btn_return(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView for the title bar to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
