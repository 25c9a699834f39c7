/*
 * Writes the date and time chosen in the picker into gpsTimeView as text in year-month-day
 * hour:minute:second order.
 */
package com.evvalia.android.activity;

import java.util.Calendar;

final class EndTimeListener implements OnDateTimeSetListener
{
	final CopyOfgaodeMapActivity1 activity;
	
	EndTimeListener(final CopyOfgaodeMapActivity1 activity)
	{
		this.activity = activity;
    } 
	
    @Override
    public final void onDateTimeSet(final Calendar calendar, 
    		                        final int year, 
        		                    final int month, 
        		                    final int hour, 
        		                    final int minute, 
        		                    final int second)
    {
	    final StringBuilder sb = new StringBuilder();
	    // Month arrives zero-based, so 1 is added: month 0 becomes "01". The day comes from the
	    // calendar because the callback has no day parameter. Hour 9 becomes "09".
	    sb.append(year).append("-")
          .append(DateTimePickerDialog.padTwoDigits(month+1)).append("-")
          .append(DateTimePickerDialog.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH))).append(" ")
          .append(DateTimePickerDialog.padTwoDigits(hour)).append(":")
          .append(DateTimePickerDialog.padTwoDigits(minute)).append(":")
          .append(DateTimePickerDialog.padTwoDigits(second));
	    this.activity.gpsTimeView.setText(sb.toString());
	}		
}
