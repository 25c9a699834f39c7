/*
 * Dialog button handler that closes the dialog and then finishes the login activity, leaving that
 * screen.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	final LoginActivity activity;

	ExitDialogListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		this.activity.finish();
	}
}
