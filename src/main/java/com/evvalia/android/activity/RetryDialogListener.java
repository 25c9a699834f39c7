/*
 * Button handler for the login-failed alert that does nothing itself; the alert's standard button
 * handling closes the dialog.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener
{
	final LoginResultHandler handler;

	RetryDialogListener(LoginResultHandler handler)
	{
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
