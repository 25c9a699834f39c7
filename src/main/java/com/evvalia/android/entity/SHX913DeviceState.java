/*
 * Wraps one ObdInfo in a public field of the same name and type, read through a getter that
 * returns it unchanged.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * OBD state of a device.
 */
public class SHX913DeviceState {
	public ObdInfo ObdInfo;
	public ObdInfo getObdInfo() {
		return ObdInfo;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
