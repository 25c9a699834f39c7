// Stand-in for the old AMap location SDK's LocationProviderProxy: names the network provider ("lbs", as the app also writes it).
package com.amap.api.location;

public final class LocationProviderProxy {
	public static final String AMapNetwork = "lbs";

	private LocationProviderProxy() {
	}
}
