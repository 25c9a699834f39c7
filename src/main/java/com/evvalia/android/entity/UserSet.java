/*
 * Pairs a list of User rows with an int total; rows is null and total 0 until set.
 */
package com.evvalia.android.entity;

import java.util.List;

public class UserSet {
	List<User> rows;
	int total;
	public List<User> getRows() {
		return rows;
	}
	public void setRows(List<User> rows) {
		this.rows = rows;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
