/*
 * getRows returns the stored list itself, not a copy, and null until it is filled.
 */
package com.evvalia.android.entity;

import java.util.ArrayList;

/**
 * One page of feedback.
 */
public class FeedBackSet {
	ArrayList<FeedBack> rows;
	int total;
	public ArrayList<FeedBack> getRows() {
		return rows;
	}
}
