/*
 * Applies a polled device location to the map on the UI thread. DevicePollTask posts this runnable
 * after storing a new GlobalConfig.deviceLocation. Depending on the activity's mode, it places a
 * marker, updates latLng, extends the track points and redraws.
 */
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
        this.task = task;
    }

    public final void run()
    {
        if(GlobalConfig.deviceLocation != null)
        {
        	Log.i("画", "绘制界面:"+task.activity.mode);
        	// In modes 1 and 2, or when there is no position yet, the marker is placed and the
        	// offset coordinates become the new latLng. Other modes keep the earlier position.
        	if(task.activity.mode == 1 || task.activity.mode == 2 || task.activity.latLng == null){
        		task.activity.addMarker(task.activity.getResources().getString(R.string.currentLocation));
        		task.activity.latLng = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(),GlobalConfig.deviceLocation.getOffsetLng());
        	}
        	if(task.activity.mode == 2 || task.activity.mode == 1){
        		// With two or more points, a fix equal to the last point is skipped, so a device
        		// that has not moved adds no duplicates. With zero or one point, the fix is
        		// appended even if it repeats.
        		if(task.activity.points.size() > 1)
        		{	        			
        			LatLng lastPoint = task.activity.points.get((task.activity.points.size() - 1));
        			if(!task.activity.latLng.equals(lastPoint))
        				task.activity.points.add(task.activity.latLng);
        		}
        		else
        		{	
        			task.activity.points.add(task.activity.latLng);
        		}
        		task.activity.refreshMap();
        	}
        }
    }

    final DevicePollTask task;
}
