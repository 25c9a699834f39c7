// Stand-in for the AMap SDK's BitmapDescriptor: a marker icon; nothing is drawn, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
