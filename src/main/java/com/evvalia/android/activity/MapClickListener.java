/*
 * Hides the device marker's info window on any map tap, but only if that marker exists and its
 * window is open.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapClickListener implements AMap.OnMapClickListener
{
	final CopyOfgaodeMapActivity1 map;
	
	MapClickListener(final CopyOfgaodeMapActivity1 map)
	{
		this.map = map;
	}
	
	@Override
	public final void onMapClick(final LatLng point) 
	{			
		if(this.map.deviceMarker != null && this.map.deviceMarker.isInfoWindowShown()) 
			this.map.deviceMarker.hideInfoWindow();
	}
}
