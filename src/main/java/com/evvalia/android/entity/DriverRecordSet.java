/*
 * getRows returns the stored list itself, not a copy, and null until it is filled.
 */
package com.evvalia.android.entity;

import java.util.List;

/**
 * One page of trips.
 */
public class DriverRecordSet {
	List<DriverRecord> rows;
	int total;
	public List<DriverRecord> getRows() {
		return rows;
	}
}
