/*
 * A timer task that polls the server for the tracked device's latest location. It asks for one
 * page of one row, matching the serial number in GlobalConfig.deviceLocation and the logged-in
 * account. It stores that row back into GlobalConfig.deviceLocation and hands the map update to
 * DeviceMapUpdateRunnable.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

import java.util.TimerTask;

final class DevicePollTask extends TimerTask
{

    DevicePollTask(WebGoogleMapActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
        	com.evvalia.android.net.api.ApiClient.prepare();
        	DeviceSearchOpt searchOptions = new DeviceSearchOpt();
        	// With no current device, no serial number is set and the search is by account alone.
        	if(GlobalConfig.deviceLocation != null)
        		searchOptions.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
        	searchOptions.setLoginName(GlobalConfig.getAccount());
        	searchOptions.setIncludLow(false);
        	searchOptions.setPageIndex(1);
        	searchOptions.setPageSize(1);
	        MobileDevicAndLocationSet result = com.evvalia.android.net.api.ApiClient.searchDevices(searchOptions);
	        // An empty or missing result leaves the stored location and the map unchanged.
	        if(result != null && result.getRows() != null && result.getRows().size() > 0)
	        {
	        	MobileDevicAndLocation location = result.getRows().get(0);
	        	if(location != null)
	        	{
	        		GlobalConfig.deviceLocation = location;
	        		// This task runs on the Timer's thread, so the map work is passed to the UI
	        		// thread.
	        		activity.runOnUiThread(new DeviceMapUpdateRunnable(this));
	        	}
	        }
        }
        catch(Exception e) { }
    }

    final WebGoogleMapActivity activity;
}
