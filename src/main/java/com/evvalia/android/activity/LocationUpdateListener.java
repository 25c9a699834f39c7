/*
 * Copies each location fix into the activity's location data and a map point, then sets locating
 * to true. POI callbacks do nothing.
 */
package com.evvalia.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/*
 * 定位监听器
 */
public final class LocationUpdateListener implements BDLocationListener
{
	final DRS_SelectTypeActivity activity;
	
	public LocationUpdateListener(DRS_SelectTypeActivity activity)
	{
		this.activity=activity;
	}
	
	/**
	 * A null fix is ignored, so the previous location data and locating keep their last
	 * values.
	 */
	public final void onReceiveLocation(BDLocation location)
	{
		if(location!=null)
		{
			activity.locationData.latitude=location.getLatitude();
			activity.locationData.longitude=location.getLongitude();
			activity.locationData.accuracy=location.getRadius();
			activity.locationData.direction=location.getDerect();
			// The point holds integer millionths of a degree, so each value is scaled by 1E6 and
			// truncated. A latitude of 39.915 becomes 39915000.
			activity.geoPoint=new GeoPoint((int)(1E6*activity.locationData.latitude),(int)(1E6*activity.locationData.longitude));
			activity.locating=true;
		}
		
	}
	
	public final void onReceivePoi(BDLocation location)
	{
	}
}
