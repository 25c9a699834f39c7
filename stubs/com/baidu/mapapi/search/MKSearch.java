// Stand-in for the Baidu search SDK's MKSearch: answers POI and suggestion searches from stubs/poi-data.json and plans routes from the nodes' points, on the main looper.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.search.core.PoiData;
import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MKSearch {
	/** Error codes passed to the listener: found, and nothing found (as the app reads 100). */
	static final int OK = 0;
	static final int NOT_FOUND = 100;
	/** The app reads only the error of onGetPoiResult, so the result type is always this one. */
	static final int POI_RESULT_TYPE = 0;

	/** Speeds (metres per second) that turn a route's length into its time. */
	private static final double WALK_SPEED = 5 / 3.6;
	private static final double DRIVE_SPEED = 30 / 3.6;
	/** Taxi fare: a flag fall that covers the first kilometres, then a rate per kilometre (yuan). */
	private static final double TAXI_FLAG_FALL = 10;
	private static final double TAXI_FLAG_FALL_KM = 2;
	private static final double TAXI_PER_KM = 2.6;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** Every policy plans the same route here. */
	public int setDrivingPolicy(int policy) {
		return 0;
	}

	/**
	 * The transit policy is ignored as well.
	 */
	public int setTransitPolicy(int policy) {
		return 0;
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKRoutePlan plan = plan(start, end, WALK_SPEED);
		final MKWalkingRouteResult result = plan == null ? null : new MKWalkingRouteResult(Collections.singletonList(plan));
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result, result == null ? NOT_FOUND : OK);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKRoutePlan plan = plan(start, end, DRIVE_SPEED);
		final MKDrivingRouteResult result = plan == null ? null
				: new MKDrivingRouteResult(Collections.singletonList(plan), taxiPrice(plan.getDistance()));
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, result == null ? NOT_FOUND : OK);
			}
		});
		return 0;
	}

	/** Both ends must lie in the city (by the nearest POI); an empty city allows any. */
	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		boolean found = valid(start) && valid(end) && inCity(start.pt, city) && inCity(end.pt, city)
				&& length(start.pt, end.pt) > 0;
		// The plan found is empty and carries no lines or steps, unlike the SDK's transit plans
		// from its search service.
		final MKTransitRouteResult result = found
				? new MKTransitRouteResult(Collections.singletonList(new MKTransitRoutePlan())) : null;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result, result == null ? NOT_FOUND : OK);
			}
		});
		return 0;
	}

	/** POIs whose name or address holds the key within radius metres of the point, nearest first. */
	public int poiSearchNearBy(String key, final GeoPoint pt, int radius) {
		if (pt == null)
			return -1;
		final double lat = pt.getLatitudeE6() / 1E6;
		final double lng = pt.getLongitudeE6() / 1E6;
		List<PoiData.Poi> near = new ArrayList<PoiData.Poi>();
		for (PoiData.Poi p : PoiData.all()) {
			if (PoiData.matches(p, key) && PoiData.distance(lat, lng, p.lat, p.lng) <= radius)
				near.add(p);
		}
		Collections.sort(near, new Comparator<PoiData.Poi>() {
			@Override
			public int compare(PoiData.Poi a, PoiData.Poi b) {
				return Double.compare(PoiData.distance(lat, lng, a.lat, a.lng), PoiData.distance(lat, lng, b.lat, b.lng));
			}
		});
		List<MKPoiInfo> infos = new ArrayList<MKPoiInfo>();
		for (PoiData.Poi p : near) {
			MKPoiInfo info = new MKPoiInfo();
			info.name = p.name;
			info.address = p.address;
			info.pt = new GeoPoint((int) Math.round(p.lat * 1E6), (int) Math.round(p.lng * 1E6));
			infos.add(info);
		}
		final MKPoiResult result = infos.isEmpty() ? null : new MKPoiResult(infos);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiResult(result, POI_RESULT_TYPE, result == null ? NOT_FOUND : OK);
			}
		});
		return 0;
	}

	/** Names of the city's POIs holding the key; an empty city means every city. */
	public int suggestionSearch(String key, String city) {
		List<MKSuggestionInfo> found = new ArrayList<MKSuggestionInfo>();
		if (key.trim().length() > 0) {
			for (PoiData.Poi p : PoiData.all()) {
				if (PoiData.inCity(p, city) && PoiData.nameMatches(p, key)) {
					MKSuggestionInfo info = new MKSuggestionInfo();
					info.key = p.name;
					found.add(info);
				}
			}
		}
		final MKSuggestionResult result = found.isEmpty() ? null : new MKSuggestionResult(found);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetSuggestionResult(result, result == null ? NOT_FOUND : OK);
			}
		});
		return 0;
	}

	private void post(Runnable r) {
		if (listener != null)
			mainHandler.post(r);
	}

	private static boolean valid(MKPlanNode node) {
		return node != null && node.pt != null;
	}

	private static boolean inCity(GeoPoint p, String city) {
		PoiData.Poi near = PoiData.nearest(p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6, PoiData.CITY_RADIUS);
		return near != null && PoiData.inCity(near, city);
	}

	// One route: north/south from the start to the end's latitude, then east/west to the end.
	private static MKRoutePlan plan(MKPlanNode start, MKPlanNode end, double speed) {
		if (!valid(start) || !valid(end))
			return null;
		// The length is this north/south plus east/west sum, not a distance along roads as the
		// SDK's search service gives, and the time is that length over a fixed speed.
		int distance = length(start.pt, end.pt);
		if (distance == 0)
			return null;
		List<MKRoute> routes = Collections.singletonList(new MKRoute(end.pt, distance));
		return new MKRoutePlan(routes, (int) Math.round(distance / speed));
	}

	private static int length(GeoPoint a, GeoPoint b) {
		double lat1 = a.getLatitudeE6() / 1E6;
		double lng1 = a.getLongitudeE6() / 1E6;
		double lat2 = b.getLatitudeE6() / 1E6;
		double lng2 = b.getLongitudeE6() / 1E6;
		return (int) Math.round(PoiData.distance(lat1, lng1, lat2, lng1) + PoiData.distance(lat2, lng1, lat2, lng2));
	}

	private static int taxiPrice(int metres) {
		double km = metres / 1000.0;
		// Every city uses this one formula, whereas the SDK takes the fare from its search
		// service; e.g. 5000 m gives 10 + (5 − 2) × 2.6 = 17.8, rounded to 18, and anything up to
		// 2 km gives 10.
		return (int) Math.round(TAXI_FLAG_FALL + Math.max(0, km - TAXI_FLAG_FALL_KM) * TAXI_PER_KM);
	}
}
