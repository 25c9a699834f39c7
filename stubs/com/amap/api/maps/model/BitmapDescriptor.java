// Stand-in for the AMap SDK's BitmapDescriptor: remembers which resource or bitmap a marker icon came from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
	private final int resourceId;
	private final Bitmap bitmap;

	BitmapDescriptor(int resourceId, Bitmap bitmap) {
		this.resourceId = resourceId;
		this.bitmap = bitmap;
	}

	/** The drawable id given to fromResource, 0 otherwise. */
	public int getResourceId() {
		return resourceId;
	}

	/** The bitmap given to fromBitmap, null otherwise. */
	public Bitmap getBitmap() {
		return bitmap;
	}
}
