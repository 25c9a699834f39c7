/*
 * Holds one trip's serial number, start and end Dates and a double mileage. Serialnumber has no
 * getter and is read through the field.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;

/**
 * Mileage of one trip of an OBD device.
 */
public class Rep_OBDMil {
	public String Serialnumber;
	public Date StartTime;
	public Date EndTime;
	public double Mileage;
	public Date getStartTime() {
		return StartTime;
	}
	public Date getEndTime() {
		return EndTime;
	}
	public double getMileage() {
		return Mileage;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
