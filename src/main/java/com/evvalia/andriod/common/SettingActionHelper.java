/*
 * Runs the exit flow for one activity: show opens a confirm dialog whose positive button calls
 * exit, which stops the pop-message service and then finishes every activity in ActivityCollector;
 * release dismisses a dialog that is still open.
 */
package com.evvalia.andriod.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

/**
 * Exit from the settings: stops the message service and closes every collected activity.
 */
public final class SettingActionHelper {

	private final Activity activity;
	/**
	 * Kept only so that release can dismiss it; each call to show replaces it.
	 */
	private AlertDialog dialog;

	public SettingActionHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is unused; it only selects this constructor.
	 */
	public SettingActionHelper(Activity activity, byte marker) {
		this(activity);
	}

	/**
	 * Asks first, and exits on confirm.
	 */
	public void show() {
		// The cancel button has a null listener, so it only closes the dialog and does nothing
		// else.
		dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.alert_hint)
				.setMessage(R.string.msg_message_exit)
				.setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						exit();
					}
				})
				.setNegativeButton(R.string.button_cancel, null)
				.show();
	}

	public void exit() {
		GlobalConfig.stopPopMessageService(activity);
		ActivityCollector.getInstance().finishAll();
	}

	/**
	 * Dismisses the dialog if it is still up.
	 */
	public void release() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when the dialog was already gone, so a second release does nothing.
		dialog = null;
	}
}
