/*
 * Dialog button that keeps push messages on: it saves push=true in the push_msg preferences,
 * starts the message service and closes the main activity.
 */
package com.evvalia.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evvalia.android.config.GlobalConfig;

final class PushEnableListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	PushEnableListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		SharedPreferences preferences = this.activity.getSharedPreferences("push_msg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("push", true);
		editor.commit();
		// Messages keep coming after the exit, as the user chose.
		GlobalConfig.startPopMessageService(this.activity);
		this.activity.finish();
	}
}
