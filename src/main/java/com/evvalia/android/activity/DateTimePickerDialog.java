/*
 * Builds a date-and-time picker dialog entirely in code. Two tab buttons switch a ViewSwitcher
 * between a time picker and a date picker, with Set and Cancel buttons below. show() fills both
 * pickers from calendar, or from the current time when calendar is null, and opens on the date
 * tab. On Set, onClick combines the picked date with the hour and minute kept by
 * TimePickerChangeListener, writes them into calendar, and passes that calendar and its fields to
 * the callback. Every dismissal runs DialogDismissListener, which clears calendar and restores
 * 24-hour view, so setCalendar and setIs24Hour apply only to the next show.
 */
package com.evvalia.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import com.evvalia.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateTimePickerDialog implements
		View.OnClickListener {

	private Activity activity;
	private Dialog dialog;
	private Button timeTabButton;
	private Button dateTabButton;
	private Button setButton;
	private Button cancelButton;
	
	
	 /**
	  * View ids of the four buttons, matched in onClick. As final fields with constant values they
	  * are compile-time constants, which lets them serve as case labels.
	  */
	 final private int dateTabId = 100;
	private final int timeTabId = 101;
	private final int setButtonId = 102;
	private final int cancelButtonId = 103;
	
	private TimePicker timePicker;
	private DatePicker datePicker;
	private ViewSwitcher viewSwitcher;
	
	/**
	 * Date that fills the pickers and receives the result. It is null until setCalendar or show
	 * provides one, and is reset to null on each dismissal.
	 */
	Calendar calendar = null;
	private OnDateTimeSetListener callback = null;
	/**
	 * Hour and minute used on Set. show fills them from calendar, and the time picker listener
	 * updates them on every change.
	 */
	int hour;
	int minute;
	boolean is24Hour = true;
	/**
	 * Set closes the dialog only while this is true.
	 */
	private boolean autoDismiss = true;
	
	public DateTimePickerDialog(Activity activity,
			OnDateTimeSetListener callBack) {
		this.activity = activity;
		this.callback = callBack;
		// Because of this listener, Cancel, Set and any other dismissal all reset calendar and
		// is24Hour.
		this.dialog = new Dialog(this.activity);
		this.dialog.setOnDismissListener(new DialogDismissListener(this));
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LayoutParams commonLayoutParams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		FrameLayout.LayoutParams pickerSwitchLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Zero width with weight 1 splits each button row evenly between its two buttons.
		LinearLayout.LayoutParams timeDateSwitchButtonLayoutParams = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1);

		LinearLayout mainWrapper = new LinearLayout(this.activity);
		mainWrapper.setLayoutParams(layoutParams);
		mainWrapper.setOrientation(LinearLayout.VERTICAL);
		mainWrapper.setGravity(Gravity.CENTER);

		LinearLayout linearLayout = new LinearLayout(this.activity);
		linearLayout.setLayoutParams(commonLayoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout timeDateSwitcherWrapper = new LinearLayout(
				this.activity);
		timeDateSwitcherWrapper.setLayoutParams(layoutParams);
		this.dateTabButton = new Button(this.activity);
		this.dateTabButton.setLayoutParams(timeDateSwitchButtonLayoutParams);
		this.dateTabButton.setText("日期");
		this.dateTabButton.setId(dateTabId);
		this.dateTabButton.setOnClickListener(this);

		this.timeTabButton = new Button(this.activity);
		this.timeTabButton.setLayoutParams(timeDateSwitchButtonLayoutParams);
		this.timeTabButton.setText(R.string.time);
		this.timeTabButton.setId(timeTabId);
		this.timeTabButton.setOnClickListener(this);

		timeDateSwitcherWrapper.addView(this.dateTabButton);
		timeDateSwitcherWrapper.addView(this.timeTabButton);

		this.viewSwitcher = new ViewSwitcher(this.activity);
		this.viewSwitcher.setLayoutParams(pickerSwitchLayoutParams);

		datePicker = new DatePicker(this.activity);
		timePicker = new TimePicker(this.activity);
	    timePicker.setOnTimeChangedListener(new TimePickerChangeListener(this));
		// The time picker is child 0 and the date picker child 1. The tabs show them by this
		// order.
		this.viewSwitcher.addView(timePicker);
		this.viewSwitcher.addView(datePicker);

		LinearLayout okCancelButtonWrapper = new LinearLayout(
				this.activity);
		// layoutParams is the same object already given to mainWrapper and
		// timeDateSwitcherWrapper, so this margin is also written into the params those views
		// hold.
		layoutParams.topMargin = 8;
		okCancelButtonWrapper.setLayoutParams(layoutParams);

		this.setButton = new Button(this.activity);
		this.setButton.setLayoutParams(timeDateSwitchButtonLayoutParams);
		this.setButton.setText("Set");
		this.setButton.setId(setButtonId);
		this.setButton.setOnClickListener(this);

		this.cancelButton = new Button(this.activity);
		this.cancelButton.setLayoutParams(timeDateSwitchButtonLayoutParams);
		this.cancelButton.setText("Cancel");
		this.cancelButton.setId(this.cancelButtonId);
		this.cancelButton.setOnClickListener(this);

		okCancelButtonWrapper.addView(this.setButton);
		okCancelButtonWrapper.addView(this.cancelButton);

		linearLayout.addView(timeDateSwitcherWrapper);
		linearLayout.addView(this.viewSwitcher);
		linearLayout.addView(okCancelButtonWrapper);

		mainWrapper.addView(linearLayout);
		dialog.setContentView(mainWrapper);
	}

	/**
	 * Pads only 0 to 9 with a leading zero: 7 gives "07", 12 gives "12", and -3 stays "-3".
	 */
	public static String padTwoDigits(int num) {
		return (num < 10) && (num >= 0) ? "0" + String.valueOf(num) : String
				.valueOf(num);
	}

	public final void show() {
		// Does nothing while the dialog is already showing, so a second call cannot overwrite
		// pickers the user is editing.
		if (!this.dialog.isShowing()) {
			if (this.calendar == null) {
				this.calendar = Calendar.getInstance();
			}
			this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
			this.minute = this.calendar.get(Calendar.MINUTE);
			this.timePicker.setIs24HourView(this.is24Hour);
			this.timePicker.setCurrentHour(this.hour);
			this.timePicker.setCurrentMinute(this.minute);
			// DatePicker months are zero-based like Calendar.MONTH, so the value passes through
			// unchanged; Calendar.DATE is the day of the month.
			this.datePicker.updateDate(this.calendar.get(Calendar.YEAR),
					this.calendar.get(Calendar.MONTH),
					this.calendar.get(Calendar.DATE));
			this.dialog.show();
			// Clicking the date tab after showing makes every opening start on the date picker,
			// with the date tab disabled.
			this.dateTabButton.performClick();
		}
	}

	public final void setCalendar(Calendar calendar) {
		// A null argument is ignored and keeps the calendar already set.
		if (calendar != null) {
			this.calendar = calendar;
		}
	}

	public final void setIs24Hour(boolean is24Hour) {
		this.is24Hour = is24Hour;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// The active tab is disabled; each tab shows its own picker whichever was showing before.
		case dateTabId:
			this.timeTabButton.setEnabled(true);
			this.dateTabButton.setEnabled(false);
			this.viewSwitcher.setDisplayedChild(1);
			break;
		case timeTabId:
			this.timeTabButton.setEnabled(false);
			this.dateTabButton.setEnabled(true);
			this.viewSwitcher.setDisplayedChild(0);
			break;
		case setButtonId:
			// Without a callback, Set only closes the dialog, and calendar keeps its earlier
			// value.
			if (this.callback != null) {
				int month = this.datePicker.getMonth();
				int year = this.datePicker.getYear();
				int days = this.datePicker.getDayOfMonth();
				// This set leaves seconds untouched, so the second passed on is the one calendar
				// already held, for example the current second when show created it with
				// Calendar.getInstance.
				this.calendar.set(year, month, days, this.hour, this.minute);
				// getTime makes the calendar compute its time from the fields just set, before
				// they are read back.
				this.calendar.getTime();
				int selectedYear = this.calendar.get(Calendar.YEAR);
				// month and weekday names are formatted but not passed to the callback
				Calendar monthCalendar = Calendar.getInstance();
				monthCalendar.set(Calendar.MONTH, this.calendar.get(Calendar.MONTH));
				SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
				monthFormat.setCalendar(monthCalendar);
				monthFormat.format(monthCalendar.getTime());
				Calendar shortMonthCalendar = Calendar.getInstance();
				shortMonthCalendar.set(Calendar.MONTH, this.calendar.get(Calendar.MONTH));
				SimpleDateFormat shortMonthFormat = new SimpleDateFormat("MMM");
				shortMonthFormat.setCalendar(shortMonthCalendar);
				shortMonthFormat.format(shortMonthCalendar.getTime());
				int selectedMonth = this.calendar.get(Calendar.MONTH);
				this.calendar.get(Calendar.DAY_OF_MONTH);
				Calendar weekdayCalendar = Calendar.getInstance();
				weekdayCalendar.set(Calendar.DAY_OF_WEEK, this.calendar.get(Calendar.DAY_OF_WEEK));
				SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
				weekdayFormat.setCalendar(weekdayCalendar);
				weekdayFormat.format(weekdayCalendar.getTime());
				Calendar shortWeekdayCalendar = Calendar.getInstance();
				shortWeekdayCalendar.set(Calendar.DAY_OF_WEEK, this.calendar.get(Calendar.DAY_OF_WEEK));
				SimpleDateFormat shortWeekdayFormat = new SimpleDateFormat("EE");
				shortWeekdayFormat.setCalendar(shortWeekdayCalendar);
				shortWeekdayFormat.format(shortWeekdayCalendar.getTime());
				int selectedHour = this.calendar.get(Calendar.HOUR_OF_DAY);
				this.calendar.get(Calendar.HOUR_OF_DAY);
				int selectedMinute = this.calendar.get(Calendar.MINUTE);
				int selectedSecond = this.calendar.get(Calendar.SECOND);
				this.calendar.get(Calendar.AM_PM);
				// Month is passed zero-based as Calendar keeps it. The day is not passed, so
				// listeners read it from the calendar argument.
				callback.onDateTimeSet(this.calendar,
						               selectedYear,
						               selectedMonth,
						               selectedHour,
						               selectedMinute,
						               selectedSecond);
			}
			// Dismissal comes after the callback because the dismiss listener nulls calendar, and
			// the callback must receive it first.
			if (this.dialog.isShowing() && this.autoDismiss) {
				this.dialog.dismiss();
			}
			break;
		// Cancel skips the callback, but the dismissal still resets calendar and is24Hour.
		case cancelButtonId:
			if (this.dialog.isShowing())
				this.dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
