/*
 * Dialog button handler for the login screen that does nothing itself; the alert's standard button
 * handling still closes the dialog.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	final LoginActivity activity;

	NoOpDialogListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
