/*
 * Delegates to DateFormatter.format, so a null date shows as an empty string.
 */
package com.evvalia.andriod.common;

import java.util.Date;

/**
 * Day text for the detail screens; the same as DateFormatter.format.
 */
public final class DateUtil {

	private DateUtil() {
	}

	public static String formatDate(Date date) {
		return DateFormatter.format(date);
	}
}
