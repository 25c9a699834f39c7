/*
 * Dialog button handler for the main screen that only closes the dialog it is attached to.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	DismissListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
