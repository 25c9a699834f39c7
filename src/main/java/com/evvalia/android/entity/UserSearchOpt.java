/*
 * Serializable set of user-search options: three name filters, a user type, paging values and an
 * include flag. Fields are package-private, so code outside this package goes through the
 * accessors, which store values unchecked.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

public class UserSearchOpt implements Serializable {

	private static final long serialVersionUID = -5831701826320457246L;
	String LoginName,ParLoginName,UserName;
	/**
	 * PageIndex and PageSize default to 0 and any int is accepted, so callers must set the paging
	 * range.
	 */
	int UserType,PageIndex,PageSize;
	boolean IncludLow;
	public String getLoginName() {
		return LoginName;
	}
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public String getParLoginName() {
		return ParLoginName;
	}
	public void setParLoginName(String parLoginName) {
		ParLoginName = parLoginName;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public int getUserType() {
		return UserType;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public int getPageIndex() {
		return PageIndex;
	}
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public int getPageSize() {
		return PageSize;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public boolean isIncludLow() {
		return IncludLow;
	}
	public void setIncludLow(boolean includLow) {
		IncludLow = includLow;
	}
	/**
	 * Text comes from ObjectDump.dump.
	 */
	public String toString() {
		return ObjectDump.dump(this);
	}
}
