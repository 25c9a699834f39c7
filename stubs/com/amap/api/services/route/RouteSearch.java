// Stand-in for the AMap services SDK's RouteSearch: takes the listener the app sets (the app plans routes with the old SDK's Route, so nothing is searched here).
package com.amap.api.services.route;

import android.content.Context;

public class RouteSearch {
	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int code);

		void onDriveRouteSearched(DriveRouteResult result, int code);

		void onWalkRouteSearched(WalkRouteResult result, int code);
	}

	public RouteSearch(Context context) {
	}

	/** Nothing is searched here, so the listener is never called. */
	public void setRouteSearchListener(OnRouteSearchListener listener) {
	}
}
