/*
 * Dialog button that sends the user back to the login screen. It resets the global page index to
 * 0, starts LoginActivity, sets its loginInProgress flag and finishes the main activity.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvalia.android.config.GlobalConfig;

final class LoginRedirectListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	LoginRedirectListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		GlobalConfig.setPageIndex(0);
		this.activity.startActivityWithAnim(intent);
		
		LoginActivity.loginInProgress = true;
		this.activity.finish();
	}
}
