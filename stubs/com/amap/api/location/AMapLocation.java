// Stand-in for the AMap SDK's AMapLocation: an android Location whose extras hold the "citycode".
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	AMapLocation(String provider) {
		super(provider);
	}
}
