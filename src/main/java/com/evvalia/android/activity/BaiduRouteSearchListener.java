/*
 * Receives every search answer for App_MyLocationBaidu's MKSearch: suggestions become a fresh
 * adapter on the start or end field, as suggestForStart says. A drive result is stored in the
 * static routeResult, and then BaiduSearchResultActivity is started to show it. Answers of every
 * other kind are ignored.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.evvalia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search answers of App_MyLocationBaidu: suggestions go to the field being typed in, a planned
 * drive opens BaiduSearchResultActivity.
 */
final class BaiduRouteSearchListener implements MKSearchListener {
	final App_MyLocationBaidu activity;

	BaiduRouteSearchListener(App_MyLocationBaidu activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult result, int error) {
		// A null result is dropped without a message; the error code is not consulted.
		if (result == null)
			return;
		List<String> names = new ArrayList<String>();
		// getSuggestionNum bounds the loop, so zero suggestions give an empty adapter that
		// replaces the earlier one.
		for (int i = 0; i < result.getSuggestionNum(); i++) {
			names.add(result.getSuggestion(i).key);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simpleinputitem, names);
		if (activity.suggestForStart) {
			activity.startInput.setAdapter(adapter);
		} else {
			activity.endInput.setAdapter(adapter);
		}
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		if (result == null) {
			activity.showToastRes(R.string.no_result);
			return;
		}
		// Stored before the start call so the result screen can read it when it is created.
		App_MyLocationBaidu.routeResult = result;
		activity.startActivityWithAnim(new Intent(activity, BaiduSearchResultActivity.class));
	}

	/**
	 * The remaining callbacks are required by MKSearchListener but do nothing here.
	 */
	@Override
	public final void onGetAddrResult(MKAddrInfo info, int error) {
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	@Override
	public final void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int type, int error) {
	}

	@Override
	public final void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
	}
}
