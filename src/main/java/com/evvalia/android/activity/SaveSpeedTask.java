package com.evvalia.android.activity;

import com.evvalia.android.net.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

final class SaveSpeedTask implements Runnable 
{
	final DRS_SelectSpeedActivity1 activity;
	
	SaveSpeedTask(final DRS_SelectSpeedActivity1 activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Sends speedData. A null reply or any exception posts 1 to uploadHandler, and a completed send posts 0.
	 */
	@Override
	public final void run()
	{
		final List<Object> speeds = new ArrayList<Object>();
		speeds.add(this.activity.speedData);
		try 
		{
			Object result = ApiClient.send("SaveEDOGData1",
					   "Data",
					   this.activity.speedData,
					   String.class);
			this.activity.uploadHandler.sendEmptyMessage(result == null ? 1 : 0);
	    } 
		catch (Exception e) 
		{
			this.activity.uploadHandler.sendEmptyMessage(1);
		}
	}
}
