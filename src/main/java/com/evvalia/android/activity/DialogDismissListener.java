/*
 * Runs on every dismissal of the picker dialog. It clears calendar so the next show starts from
 * the current time, and turns 24-hour view back on.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener
{
	final DateTimePickerDialog owner;
	
	DialogDismissListener(final DateTimePickerDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		this.owner.calendar = null;
		this.owner.is24Hour = true;
	}
}
