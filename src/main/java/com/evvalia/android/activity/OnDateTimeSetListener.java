/*
 * Receives the result of the date-time picker's Set button. Month is zero-based as in Calendar,
 * and the day must be read from the calendar.
 */
package com.evvalia.android.activity;

import java.util.Calendar;

public interface OnDateTimeSetListener 
{
    void onDateTimeSet(Calendar calendar, 
    		           int year, 
    		           int month, 
    		           int hour,
    		           int minute, 
    		           int second);
}
