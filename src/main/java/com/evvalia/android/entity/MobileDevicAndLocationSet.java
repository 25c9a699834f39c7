/*
 * rows and total are package-private; getRows returns the list itself, not a copy.
 */
package com.evvalia.android.entity;

import java.util.List;

/**
 * One page of devices, holding rows plus a total.
 */
public class MobileDevicAndLocationSet {
	List<MobileDevicAndLocation> rows;
	int total;
	public List<MobileDevicAndLocation> getRows() {
		return rows;
	}
}
