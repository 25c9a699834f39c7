/*
 * Holds four boolean switches plus two strings. The switches have getters and setters, while
 * CartTId and BrandImg have only getters and are written through their public fields.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

/**
 * Settings of an SHX913 OBD device: the four alarm switches and the car type. toString() is the JSON sent by SetSHX913DOpt.
 */
public class SHX913DOpt {
	/**
	 * Booleans start false, so a switch never set reads false.
	 */
	public boolean AlV1;
	public boolean AlV2;
	public boolean AlV3;
	public boolean AlV4;
	public String CartTId;
	public String BrandImg;
	public boolean getAlV1() {
		return AlV1;
	}
	public boolean getAlV2() {
		return AlV2;
	}
	public boolean getAlV3() {
		return AlV3;
	}
	public boolean getAlV4() {
		return AlV4;
	}
	public String getCartTId() {
		return CartTId;
	}
	public String getBrandImg() {
		return BrandImg;
	}
	/**
	 * Setters change only the switch flags; the two strings keep whatever they held.
	 */
	public void setAlV1(boolean alV1) {
		AlV1 = alV1;
	}
	public void setAlV2(boolean alV2) {
		AlV2 = alV2;
	}
	public void setAlV3(boolean alV3) {
		AlV3 = alV3;
	}
	public void setAlV4(boolean alV4) {
		AlV4 = alV4;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
