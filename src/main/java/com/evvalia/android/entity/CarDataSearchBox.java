/*
 * Holds one search value, CarSeriesName, set through its setter; toString passes the object to
 * ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * Car model search options. toString() is the JSON sent by SearchCarDataStr.
 */
public class CarDataSearchBox {
	String CarSeriesName;
	public void setCarSeriesName(String carSeriesName) {
		CarSeriesName = carSeriesName;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
