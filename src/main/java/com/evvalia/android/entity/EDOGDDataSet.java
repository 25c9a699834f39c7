/*
 * getRows returns the stored list itself, not a copy, and null until it is filled.
 */
package com.evvalia.android.entity;

import java.util.List;

/**
 * One page of e-dog points.
 */
public class EDOGDDataSet {
	List<EDOGData> rows;
	int total;
	public List<EDOGData> getRows() {
		return rows;
	}
}
