/*
 * Gathers a name, a login name and paging values through setters; toString passes the object to
 * ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * E-dog search options, sent as "Opt".
 */
public class EDOGDataSearchOpt implements Serializable {

	private static final long serialVersionUID = -172237242060633201L;
	/**
	 * These stay null, and the page ints 0, until their setters run.
	 */
	String Name,Loginname;
	int PageIndex,PageSize;
	public void setName(String name) {
		Name = name;
	}
	public void setLoginname(String loginname) {
		Loginname = loginname;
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
