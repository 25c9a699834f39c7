/*
 * Holds one alarm: serial number, alarm text, a GPS Date, int electricity and signal, and
 * coordinates, each with a getter that returns it unchanged.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable alarm record, carried in the "detail" extra.
 */
public class Repo_Alarm implements Serializable {

	/**
	 * Every field is a String, Date or primitive, so default serialization covers it whole;
	 * changing this id breaks older forms.
	 */
	private static final long serialVersionUID = -3026239342489546536L;
	public String Serialnumber;
	public String AlarmTypeStr;
	public Date GpsTime;
	public int Electricity;
	public int Signal;
	public double Lng;
	public double Lat;
	public String getSerialnumber() {
		return Serialnumber;
	}
	public String getAlarmTypeStr() {
		return AlarmTypeStr;
	}
	public Date getGpsTime() {
		return GpsTime;
	}
	public int getElectricity() {
		return Electricity;
	}
	public int getSignal() {
		return Signal;
	}
	public double getLng() {
		return Lng;
	}
	public double getLat() {
		return Lat;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
