/*
 * Builds a date picker above a 24-hour time picker inside a scroll view and formats their current
 * values as one timestamp string.
 */
package com.evvalia.android.view.date;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * Date and time picker for the time fields of the search popups. getView() goes into an
 * AlertDialog; getTime() reads the pick back as yyyy-MM-dd HH:mm:ss (seconds 00).
 */
public class WheelMain {

	private final View view;
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public WheelMain(Activity activity) {
		datePicker = new DatePicker(activity);
		timePicker = new TimePicker(activity);
		// The 24-hour view makes getCurrentHour() read 0 to 23, matching what is shown.
		timePicker.setIs24HourView(Boolean.TRUE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(datePicker);
		layout.addView(timePicker);
		// The scroll view lets both pickers be reached when they do not fit the dialog's height.
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(layout);
		view = scroll;
	}

	public View getView() {
		return view;
	}

	public String getTime() {
		// DatePicker months count from 0, hence the + 1, e.g. March 5 at 9:07 reads as month 2 and
		// prints -03-05 09:07:00.
		return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());
	}

	/**
	 * The same as getTime(), under the name the mileage screen uses.
	 */
	public String getSelectedTime() {
		return getTime();
	}
}
