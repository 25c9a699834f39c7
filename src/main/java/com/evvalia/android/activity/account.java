/*
 * Account details screen. onCreate shows a cancelable wait dialog and then starts AccountLoadTask
 * on a new thread. accountInfo starts as null, and both the loader and AccountInfoHandler receive
 * this activity.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.evvalia.android.entity.SP_GetUserDetailWithDeviceCount_Result;
import com.evvalia.andriod.common.ActivityCollector;

public class account extends BaseActivity {
	ProgressDialog progressDialog;

	Runnable loadTask = new AccountLoadTask(this);

	SP_GetUserDetailWithDeviceCount_Result accountInfo = null;

	Handler infoHandler = new AccountInfoHandler(this);

	// 返回主界面
	@Override
	public void btn_return(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// This screen uses the activity_safe_query layout.
		this.setContentView(R.layout.activity_safe_query);
		String title = getResources().getString(R.string.title_info);
		String message = getResources().getString(R.string.please_wait);
		ActivityCollector.getInstance().addActivity(this);
		// The dialog is shown before the thread starts, so it is up for the whole load, and the
		// last argument makes it indeterminate.
		progressDialog = ProgressDialog.show(this, title, message, true);
		progressDialog.setCancelable(true);
		new Thread(loadTask).start();
	}
}
