/*
 * Collects a serial number and start and end times through setters; the times are plain strings,
 * so their format is whatever the caller passes.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * Mileage search options, sent as "opt".
 */
public class SHX913DeviceStateHistoryOpt implements Serializable {

	/**
	 * Changing this id breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -651203574895259915L;
	String Serialnumber,StartTime,EndTime;
	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
