/*
 * Holds seven settings, all strings: an interval, a listen number and five phone numbers, each
 * with a getter that returns it unchanged; toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * Settings of an SHX007 tracker.
 */
public class SHX007Device_Config {
	public String IntervalTime;
	public String ListenNum;
	/**
	 * These are separate fields, not a list, so readers go slot by slot.
	 */
	public String PhoneNum1;
	public String PhoneNum2;
	public String PhoneNum3;
	public String PhoneNum4;
	public String PhoneNum5;
	public String getIntervalTime() {
		return IntervalTime;
	}
	public String getListenNum() {
		return ListenNum;
	}
	public String getPhoneNum1() {
		return PhoneNum1;
	}
	public String getPhoneNum2() {
		return PhoneNum2;
	}
	public String getPhoneNum3() {
		return PhoneNum3;
	}
	public String getPhoneNum4() {
		return PhoneNum4;
	}
	public String getPhoneNum5() {
		return PhoneNum5;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
