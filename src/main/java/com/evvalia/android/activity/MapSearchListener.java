/*
 * Receives Baidu search callbacks for the map screen. Bus, driving and walking results each add a
 * RouteOverlay, and transit results a TransitOverlay, to the map's overlay list before the view is
 * refreshed. POI results are handed to the list screen through a static field before that screen
 * starts. Overlays are appended, so earlier routes stay on the map until the overlay list is
 * cleared. The address, POI detail, share link and suggestion callbacks are empty.
 */
package com.evvalia.android.activity;

import android.content.Intent;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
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

/**
 * Draws route search results on the map; nearby search results are listed by App_FoundListActivity.
 * A null result shows the no_result message. The error code is not read.
 */
final class MapSearchListener implements MKSearchListener {
	final FaXianDitu activity;
	MapSearchListener(final FaXianDitu faXianDitu) {
		activity = faXianDitu;
	}
	@Override
	public final void onGetAddrResult(MKAddrInfo info, int error) {}

	/**
	 * Draws the bus line's route and recentres on the shared last point, which LocationListener
	 * sets on each accepted fix.
	 */
	@Override
	public final void onGetBusDetailResult(MKBusLineResult result,
			int error) {
		if (result == null) {
			this.activity.showMessage(this.activity.getString(R.string.no_result));
		} else {
			RouteOverlay routeOverlay = new RouteOverlay(
					this.activity, this.activity.mapView);
			routeOverlay.setData(result
					.getBusRoute());
			this.activity.mapView.getOverlays().add(routeOverlay);

			this.activity.mapView.getController().setCenter(FaXianDitu.lastPoint);
			this.activity.mapView.refresh();
		}
	}

	@Override
	public final void onGetDrivingRouteResult(
			MKDrivingRouteResult result, int error) {
		if (result == null) {
			this.activity.showMessage(this.activity.getString(R.string.no_result));
		} else {
			RouteOverlay routeOverlay = new RouteOverlay(
					this.activity, this.activity.mapView);
			// Only the first route of the first plan is drawn; the other plans are ignored.
			routeOverlay.setData(result
					.getPlan(0).getRoute(0));
			this.activity.mapView.getController().setCenter(FaXianDitu.lastPoint);
			this.activity.mapView.getOverlays().add(routeOverlay);
			this.activity.mapView.refresh();
		}
	}

	@Override
	public final void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int type,
			int error) {
		if (result == null) {
			this.activity.showMessage(this.activity.getString(R.string.no_result));
		} else {
			// The result is stored in App_FoundListActivity's static field before that activity
			// starts, so the list screen can read it when it opens.
			App_FoundListActivity.poiResult = result;
			this.activity.startActivityWithAnim(new Intent(this.activity, App_FoundListActivity.class));
		}
	}

	@Override
	public final void onGetShareUrlResult(
			MKShareUrlResult result, int type, int error) {
	}

	@Override
	public final void onGetSuggestionResult(
			MKSuggestionResult result, int error) {
	}

	@Override
	public final void onGetTransitRouteResult(
			MKTransitRouteResult result, int error) {
		if (result == null) {
			this.activity.showMessage(this.activity.getString(R.string.no_result));
		} else {
			TransitOverlay transitOverlay = new TransitOverlay(
					this.activity, this.activity.mapView);
			// The first transit plan is added without recentring the map.
			transitOverlay.setData(result
					.getPlan(0));
			this.activity.mapView.getOverlays().add(transitOverlay);
			this.activity.mapView.refresh();
		}
	}

	@Override
	public final void onGetWalkingRouteResult(
			MKWalkingRouteResult result, int error) {
		if (result == null) {
			this.activity.showMessage(this.activity.getString(R.string.no_result));
		} else {
			RouteOverlay routeOverlay = new RouteOverlay(
					this.activity, this.activity.mapView);
			// As with driving, only plan 0, route 0 is drawn, and the map recentres on the last
			// point.
			routeOverlay.setData(result
					.getPlan(0).getRoute(0));
			this.activity.mapView.getController().setCenter(FaXianDitu.lastPoint);
			this.activity.mapView.getOverlays().add(routeOverlay);
			this.activity.mapView.refresh();
		}
	}
}
