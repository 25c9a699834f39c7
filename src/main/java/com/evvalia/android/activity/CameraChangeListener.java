/*
 * Keeps the map activity's zoomLevel equal to the camera zoom. It writes the zoom both while the
 * camera moves and when it settles.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class CameraChangeListener implements AMap.OnCameraChangeListener
{
	final CopyOfgaodeMapActivity1 map;
	
	CameraChangeListener(final CopyOfgaodeMapActivity1 map)
	{
		this.map = map;
	}
	
	@Override
	public final void onCameraChange(CameraPosition position) 
	{
		this.map.zoomLevel = position.zoom;
	}
	
	@Override
	public final void onCameraChangeFinish(CameraPosition position)
	{
		this.map.zoomLevel = position.zoom;
	}
}
