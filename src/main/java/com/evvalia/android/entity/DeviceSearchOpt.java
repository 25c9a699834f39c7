/*
 * Gathers device search criteria through setters into package-private fields; toString passes the
 * object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * Device search options, sent as "Opt".
 */
public class DeviceSearchOpt implements Serializable {

	/**
	 * Changing this id makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -3720958657989204912L;
	String LoginName,Serialnumber;
	/**
	 * These ints start at 0, and IncludLow at false, until their setters run.
	 */
	int DeviceType,PageIndex,PageSize;
	boolean IncludLow;
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}
	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public void setIncludLow(boolean includLow) {
		IncludLow = includLow;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
