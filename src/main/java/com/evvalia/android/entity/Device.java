/*
 * Holds one device's detail: identity strings, an expiry Date, an int, and three nested objects
 * for the last position and two kinds of settings. Every field is public, and each getter returns
 * its field as it is.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;

/**
 * Device detail, the answer of GetDeviceDetial. GF_Width is the fence radius in metres.
 */
public class Device {
	public String SerialNumber;
	public String DeviceName;
	public String TelPhoneNum;
	public Date OutDatetime;
	/**
	 * An int, so it reads 0 when never set.
	 */
	public int GF_Width;
	public LastLocation LastLocation;
	public SHX007Device_Config SHX007Device_Config;
	/**
	 * The field named SHX913Device_Config holds an SHX913DOpt, so its getter's name and return
	 * type differ.
	 */
	public SHX913DOpt SHX913Device_Config;
	public String getSerialNumber() {
		return SerialNumber;
	}
	public String getDeviceName() {
		return DeviceName;
	}
	public String getTelPhoneNum() {
		return TelPhoneNum;
	}
	public Date getOutDatetime() {
		return OutDatetime;
	}
	public int getGF_Width() {
		return GF_Width;
	}
	public LastLocation getLastLocation() {
		return LastLocation;
	}
	public SHX007Device_Config getSHX007Device_Config() {
		return SHX007Device_Config;
	}
	public SHX913DOpt getSHX913Device_Config() {
		return SHX913Device_Config;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
