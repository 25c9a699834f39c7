/*
 * Holds one reading: a phone number, a double balance and its time kept as a string, not a Date;
 * toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * One SIM balance reading.
 */
public class MobileCartHistore {
	public String C_PhoneNum;
	public double F_Balance;
	public String C_time;
	public String getC_PhoneNum() {
		return C_PhoneNum;
	}
	public double getF_Balance() {
		return F_Balance;
	}
	public String getC_time() {
		return C_time;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
