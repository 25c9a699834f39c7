// Stand-in for the Baidu location SDK's LocationClientOption: takes the options the app sets; the client reports the same fix whatever they say.
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	/**
	 * The interval is ignored here, unlike in the Baidu SDK, where a span of a second or more
	 * makes the started client report a fix again at that interval.
	 */
	public void setScanSpan(int scanSpan) {
	}
}
