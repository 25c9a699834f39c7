/*
 * Whatever message arrives, starts a nearby point-of-interest search for the activity's selected
 * address around App_MyLocationBaidu.location. The message contents are ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

final class PoiSearchHandler extends Handler
{

	final AdressSearchActivity activity;
	
	PoiSearchHandler(AdressSearchActivity searchActivity)
	{
		super();
		activity = searchActivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		activity.poiSearch.poiSearchNearBy(activity.selectedAddress, App_MyLocationBaidu.location, 5000);
	}
}
