/*
 * Gathers a serial number and paging values through setters into package-private fields; toString
 * passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * Trip search options, sent as "opt".
 */
public class DriverRecordSearchOpt implements Serializable {

	/**
	 * Changing this id makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -3521289658049934810L;
	String Serialnumber;
	/**
	 * Both start at 0 until set.
	 */
	int PageIndex,PageSize;
	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}
