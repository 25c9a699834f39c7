/*
 * getRows returns the stored list itself, not a copy, and null until it is filled.
 */
package com.evvalia.android.entity;

import java.util.List;

/**
 * One page of SIM balance readings.
 */
public class MobileCartHistoreSet {
	List<MobileCartHistore> rows;
	int total;
	public List<MobileCartHistore> getRows() {
		return rows;
	}
}
