/*
 * Holds one car model's values, all as strings. Each is readable through a public field or a
 * getter that returns it unchanged, and toString passes the whole object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * Data sheet of one car model.
 */
public class CarData {
	/**
	 * _id has no getter, so it can be read only through the field.
	 */
	public String _id;
	public String BrandName;
	public String CarTypeName;
	public String A05;
	public String A06;
	public String A07;
	public String A08;
	public String A14;
	public String A15;
	public String A58;
	public String T000;
	public String getBrandName() {
		return BrandName;
	}
	public String getCarTypeName() {
		return CarTypeName;
	}
	public String getA05() {
		return A05;
	}
	public String getA06() {
		return A06;
	}
	public String getA07() {
		return A07;
	}
	public String getA08() {
		return A08;
	}
	public String getA14() {
		return A14;
	}
	public String getA15() {
		return A15;
	}
	public String getA58() {
		return A58;
	}
	public String getT000() {
		return T000;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
