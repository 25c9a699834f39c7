/*
 * Turns dates into display text with a new SimpleDateFormat on every call, so no formatter is
 * shared between threads; a null date or a missing end gives "".
 */
package com.evvalia.andriod.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for lists and queries. A null date gives "".
 */
public final class DateFormatter {

	private DateFormatter() {
	}

	/**
	 * The day, as yyyy-MM-dd.
	 */
	public static String format(Date date) {
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * The time of day, as HH:mm.
	 */
	public static String formatTime(Date date) {
		return date == null ? "" : new SimpleDateFormat("HH:mm").format(date);
	}

	/**
	 * The whole minutes between start and end (Minute is the only unit).
	 */
	public static String formatDuration(Date start, Date end, DurationUnit unit) {
		if (start == null || end == null) {
			return "";
		}
		// Integer division truncates toward zero: 10:00 to 11:30 is 5,400,000 ms and gives "90",
		// and 89 seconds gives "1".
		long millis = end.getTime() - start.getTime();
		return String.valueOf(millis / 60000L);
	}
}
