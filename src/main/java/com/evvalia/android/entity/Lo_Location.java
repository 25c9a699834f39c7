/*
 * Serializable holder of one address string, with a getter and a toString that passes the object
 * to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * A place with its address.
 */
public class Lo_Location implements Serializable {

	/**
	 * Changing this id breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -2875293200062377941L;
	public String Address;
	public String getAddress() {
		return Address;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
