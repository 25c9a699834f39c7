// Stand-in for the Baidu map SDK's MapController: keeps the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center = new GeoPoint(0, 0);
	private float zoom = 3f;

	MapController() {
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	/** The animation ends at once here. */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		if (point != null)
			center = point;
	}

	GeoPoint getCenter() {
		return center;
	}

	float getZoom() {
		return zoom;
	}
}
