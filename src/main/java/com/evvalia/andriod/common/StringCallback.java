/*
 * Single-method callback through which a dialog hands back its text result.
 */
package com.evvalia.andriod.common;

/**
 * Receives the text a dialog produced (typed text or a picked device).
 */
public interface StringCallback {
	void onResult(String result);
}
