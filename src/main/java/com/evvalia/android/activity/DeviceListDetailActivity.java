/*
 * Reuses the whole device list screen and only swaps its background load for DeviceListLoader, set
 * in the constructor before onCreate starts it.
 */
package com.evvalia.android.activity;

/**
 * The device list loaded by DeviceListLoader (the first page of 20); refresh, load-more and the
 * tap work as in DevicelistActivity.
 */
public class DeviceListDetailActivity extends DevicelistActivity {

	public DeviceListDetailActivity() {
		loadTask = new DeviceListLoader(this);
	}

}
