/*
 * Normalizes optional text for display.
 */
package com.evvalia.andriod.common;

/**
 * Display text for a value that may be missing: null or empty gives "", anything else is trimmed.
 */
public final class TextFormatter {

	private TextFormatter() {
	}

	public static String format(String text) {
		if (text == null || text.length() == 0) {
			return "";
		}
		// Whitespace-only input such as "   " also ends up as "".
		return text.trim();
	}
}
