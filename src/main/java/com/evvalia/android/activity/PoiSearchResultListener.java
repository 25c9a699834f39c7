/*
 * Receives Baidu map search callbacks for the address search screen, and only the
 * point-of-interest result is handled; every other callback is empty. A successful result is
 * stored in the static App_MyLocationBaidu.poiResult and reported through showSearchStatus, while
 * any failure shows a long toast.
 */
package com.evvalia.android.activity;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

final class PoiSearchResultListener implements MKSearchListener
{
	
	final AdressSearchActivity activity;
	
	PoiSearchResultListener(AdressSearchActivity searchActivity)
	{
		super();
		activity = searchActivity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo info, int i)
	{
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int i)
	{
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int i)
	{
	}

	@Override
	public final void onGetPoiDetailSearchResult(int i, int j)
	{
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int i, int j)
	{
		// The last argument is the error code. 100 shows the address_search_error_key message. 0
		// with a non-null result counts as success. Any other case, including 0 with a null
		// result, shows the general address_search_error message.
		if (j == 100)
		{
			Toast.makeText(activity, activity.getResourceString(R.string.address_search_error_key), Toast.LENGTH_LONG).show();
			return;
		}
		if (j == 0 && result != null)
		{
			App_MyLocationBaidu.poiResult = result;
			// "OK" goes to the same showSearchStatus that AddressItemClickListener calls with the
			// chosen address.
			activity.showSearchStatus("OK");
			return;
		} else
		{
			Toast.makeText(activity, activity.getResourceString(R.string.address_search_error), Toast.LENGTH_LONG).show();
			return;
		}
	}

	@Override
	public final void onGetShareUrlResult(MKShareUrlResult result, int i, int j)
	{
	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult result, int i)
	{
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult result, int i)
	{
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int i)
	{
	}
}
