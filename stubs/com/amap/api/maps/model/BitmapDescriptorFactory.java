// Stand-in for the AMap SDK's BitmapDescriptorFactory: makes icon descriptors; nothing is decoded.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor();
	}
}
