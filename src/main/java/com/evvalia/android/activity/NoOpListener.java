/*
 * Dialog button handler for the main screen that does nothing itself; the alert's standard button
 * handling still closes the dialog.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class NoOpListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	NoOpListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
