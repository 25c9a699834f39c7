/*
 * Holds one device row: identity, type and online-state ints, phone, address, offset coordinates,
 * speed, electricity, alarm text and times. Public fields and getters give the same values, and
 * toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable device row with its last position, carried in the "DEVICE" extra and held as GlobalConfig.deviceLocation.
 */
public class MobileDevicAndLocation implements Serializable {

	/**
	 * Every field is a String, primitive or Date, so default Java serialization covers the whole
	 * object; a new field of a non-serializable type would make serialization throw.
	 */
	private static final long serialVersionUID = 2671521945691753783L;
	public String Serialnumber;
	public String DeviecName;
	public int DeviceTypeID;
	public int DeviceOnLineState;
	public String TelPhoneNum;
	public String Address;
	/**
	 * GpsTime and OutTime are kept as strings, while LastAcitivtyTime is a Date.
	 */
	public String GpsTime;
	public double OffsetLat;
	public double OffsetLng;
	public double Speed;
	public int Electricity;
	public String AlarmStr;
	public String OutTime;
	public Date LastAcitivtyTime;
	public String getSerialnumber() {
		return Serialnumber;
	}
	public String getDeviecName() {
		return DeviecName;
	}
	public int getDeviceTypeID() {
		return DeviceTypeID;
	}
	public int getDeviceOnLineState() {
		return DeviceOnLineState;
	}
	public String getTelPhoneNum() {
		return TelPhoneNum;
	}
	public String getAddress() {
		return Address;
	}
	public String getGpsTime() {
		return GpsTime;
	}
	public double getOffsetLat() {
		return OffsetLat;
	}
	public double getOffsetLng() {
		return OffsetLng;
	}
	public double getSpeed() {
		return Speed;
	}
	public int getElectricity() {
		return Electricity;
	}
	public String getAlarmStr() {
		return AlarmStr;
	}
	public String getOutTime() {
		return OutTime;
	}
	public Date getLastAcitivtyTime() {
		return LastAcitivtyTime;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
