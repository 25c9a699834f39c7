/*
 * Copies each time picker change into the dialog's hour and minute. The Set button uses those
 * fields rather than reading the picker.
 */
package com.evvalia.android.activity;

import android.widget.TimePicker;

final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener
{
	final DateTimePickerDialog owner;
	
	TimePickerChangeListener(final DateTimePickerDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute)
	{
		this.owner.hour = hourOfDay;
		this.owner.minute = minute;
	}
}
