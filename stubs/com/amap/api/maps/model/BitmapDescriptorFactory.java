// Stand-in for the AMap SDK's BitmapDescriptorFactory: makes icon descriptors; nothing is decoded.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId, null);
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(0, bitmap);
	}

	/** The map's own marker icon: neither a resource nor a bitmap. */
	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor(0, null);
	}
}
