package com.evvalia.android.activity;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

final class DeviceMapUpdateRunnable
    implements Runnable
{

    DeviceMapUpdateRunnable(DevicePollTask task)
    {
        listener = task;
    }

    /**
     * In modes 1 and 2, or before the first fix, a marker is added and latLng moves to the
     * device's offset coordinates.
     */
    public final void run()
    {
        if(GlobalConfig.deviceLocation != null)
        {
        	Log.i("画", "绘制界面:"+listener.activity.mode);
        	if(listener.activity.mode == 1 || listener.activity.mode == 2 || listener.activity.latLng == null){
        		listener.activity.addMarker(listener.activity.getResources().getString(R.string.currentLocation));
        		listener.activity.latLng = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(),GlobalConfig.deviceLocation.getOffsetLng());
        	}
        	if(listener.activity.mode == 2 || listener.activity.mode == 1){
        		// With two or more points, latLng is appended only if it differs from the last
        		// one; with zero or one point it is always appended, so one point equal to latLng
        		// gets a repeat.
        		if(listener.activity.points.size() > 1)
        		{	        			
        			LatLng lastPoint = listener.activity.points.get((listener.activity.points.size() - 1));
        			if(!listener.activity.latLng.equals(lastPoint))
        				listener.activity.points.add(listener.activity.latLng);
        		}
        		else
        		{	
        			listener.activity.points.add(listener.activity.latLng);
        		}
        		listener.activity.refreshMap();
        	}
        }
    }

    final DevicePollTask listener;
}
