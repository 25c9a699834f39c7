/*
 * Single-constant enum; formatDuration yields whole minutes whichever constant is passed.
 */
package com.evvalia.andriod.common;

/**
 * Unit of a duration text made by DateFormatter.formatDuration.
 */
public enum DurationUnit {
	Minute
}
