/*
 * Holds a device's last report: int alarm type, electricity and signal, two Dates, latitude,
 * longitude and a source string, each public with a getter that returns it unchanged.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;

/**
 * Last reported position of a device.
 */
public class LastLocation {
	public int AlarmType;
	public int Electricity;
	public int Signal;
	public Date LastActivityTime;
	public Date GpsTime;
	public double Lat;
	public double Lng;
	public String Source;
	public int getAlarmType() {
		return AlarmType;
	}
	public int getElectricity() {
		return Electricity;
	}
	public int getSignal() {
		return Signal;
	}
	/**
	 * Date getters return the stored object, so a caller that changes it changes this record.
	 */
	public Date getLastActivityTime() {
		return LastActivityTime;
	}
	public Date getGpsTime() {
		return GpsTime;
	}
	public double getLat() {
		return Lat;
	}
	public double getLng() {
		return Lng;
	}
	public String getSource() {
		return Source;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
