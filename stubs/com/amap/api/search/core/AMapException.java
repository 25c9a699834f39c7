// Stand-in for the old AMap search SDK's AMapException: the checked failure of a search, with its message.
package com.amap.api.search.core;

public class AMapException extends Exception {
	public AMapException(String errorMessage) {
		super(errorMessage);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
