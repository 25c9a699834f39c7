/*
 * Holds one trip: start and end times, places and readings, each a public field with a getter that
 * returns it unchanged.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;

/**
 * One trip of a car, with its OBD readings at start and end.
 */
public class DriverRecord {
	public Date StartTime;
	public Date EndTime;
	public Lo_Location StartLocation;
	public Lo_Location EndLocation;
	public ObdInfo StartObdInfo;
	public ObdInfo EndObdInfo;
	/**
	 * Returns the stored Date itself, so a caller that changes it changes this record.
	 */
	public Date getStartTime() {
		return StartTime;
	}
	public Date getEndTime() {
		return EndTime;
	}
	public Lo_Location getStartLocation() {
		return StartLocation;
	}
	public Lo_Location getEndLocation() {
		return EndLocation;
	}
	public ObdInfo getStartObdInfo() {
		return StartObdInfo;
	}
	public ObdInfo getEndObdInfo() {
		return EndObdInfo;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
