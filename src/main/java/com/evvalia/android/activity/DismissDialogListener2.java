/*
 * Dialog button handler for the login screen that only closes the dialog it is attached to.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
	final LoginActivity activity;

	DismissDialogListener2(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
