/*
 * Holds one reading as four strings, Value and UpdateTime included, so callers parse them when
 * they need numbers or dates.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * One OBD response: name, unit (Danwei), value and time.
 */
public class SHX913Response {
	public String Name;
	public String Danwei;
	public String Value;
	public String UpdateTime;
	public String getName() {
		return Name;
	}
	public String getDanwei() {
		return Danwei;
	}
	public String getValue() {
		return Value;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
