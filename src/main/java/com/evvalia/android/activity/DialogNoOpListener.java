/*
 * Dialog button handler with an empty body: pressing its button changes nothing in the activity it
 * holds.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DialogNoOpListener implements android.content.DialogInterface.OnClickListener
{
	final ActivityToggleCarType activity;
	
	
	DialogNoOpListener(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i)
	{
	}
}
