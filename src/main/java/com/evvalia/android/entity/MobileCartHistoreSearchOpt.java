/*
 * Gathers a phone number, RepId and paging values through setters into package-private fields;
 * toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * SIM balance search options, sent as "opt".
 */
public class MobileCartHistoreSearchOpt implements Serializable {

	/**
	 * Changing this id breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -3696924657747961324L;
	String PhoneNum,RepId;
	/**
	 * Both start at 0 until set.
	 */
	int PageIndex,PageSize;
	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}
	public void setRepId(String repId) {
		RepId = repId;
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
