/*
 * Receives the end of a login attempt. It always closes the progress dialog and returns early for
 * message 1. For other messages it either stores the account and token globally and opens
 * HomeActivity, or shows a login-failed alert.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvalia.android.config.GlobalConfig;

final class LoginResultHandler extends Handler
{
	final LoginActivity activity;

	LoginResultHandler(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		this.activity.progressDialog.dismiss();
		if (message.what == 1)
			return;
		// loginResult, username and password are set before the background login posts its
		// message, so they are read here on the UI thread.
		if (this.activity.loginResult)
		{
			GlobalConfig.setAccount(this.activity.username);
			GlobalConfig.token = this.activity.password;
			GlobalConfig.setPageIndex(0);
			Intent intent = new Intent();
			intent.setClass(this.activity, HomeActivity.class);
			this.activity.startActivityWithAnim(intent);
			this.activity.finish();
		}
		else
		{
			new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_menu_info_details).setTitle(R.string.alert_hint).setMessage(R.string.login_failed).setPositiveButton(R.string.ok, new RetryDialogListener(this)).show();
		}

		super.handleMessage(message);
	}
}
