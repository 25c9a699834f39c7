/*
 * Holds ten readings, all as strings, each a public field with a getter that returns it unchanged;
 * toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * OBD readings as text: V008-V011 warning flags, V041 mileage, V043 fuel, V046, V049, V054 and V055 the two gauges.
 */
public class ObdInfo {
	/**
	 * Values stay text, so any numeric use needs parsing by the caller, and a reading never set is
	 * null.
	 */
	public String V008;
	public String V009;
	public String V010;
	public String V011;
	public String V041;
	public String V043;
	public String V046;
	public String V049;
	public String V054;
	public String V055;
	public String getV008() {
		return V008;
	}
	public String getV009() {
		return V009;
	}
	public String getV010() {
		return V010;
	}
	public String getV011() {
		return V011;
	}
	public String getV041() {
		return V041;
	}
	public String getV043() {
		return V043;
	}
	public String getV046() {
		return V046;
	}
	public String getV049() {
		return V049;
	}
	public String getV054() {
		return V054;
	}
	public String getV055() {
		return V055;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
