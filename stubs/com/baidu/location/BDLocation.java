// Stand-in for the Baidu location SDK's BDLocation: one fix, with its accuracy radius and direction.
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final float derect;

	BDLocation(double latitude, double longitude, float radius, float derect) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.derect = derect;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	/** (sic) The direction of travel in degrees. */
	public float getDerect() {
		return derect;
	}
}
