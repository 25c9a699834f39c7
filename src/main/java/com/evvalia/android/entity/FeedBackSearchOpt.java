/*
 * Gathers a login name and paging values through setters into package-private fields; toString
 * passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;

/**
 * Feedback search options, sent as "opt".
 */
public class FeedBackSearchOpt implements Serializable {

	/**
	 * Changing this id breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -3470532647126757975L;
	String LoginName;
	int PageIndex,PageSize;
	public void setLoginName(String loginName) {
		LoginName = loginName;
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
