/*
 * getRows returns the stored ArrayList itself, not a copy, and null until it is filled.
 */
package com.evvalia.android.entity;

import java.util.ArrayList;

/**
 * One page of alarms.
 */
public class Repo_AlarmSet {
	ArrayList<Repo_Alarm> rows;
	int total;
	public ArrayList<Repo_Alarm> getRows() {
		return rows;
	}
}
