// Stand-in for the old AMap search SDK's Route: plans a two-step route (along the meridian, then the parallel) from start to end.
package com.amap.api.search.route;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.core.PoiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Route {
	public static class FromAndTo {
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	private final LatLonPoint start;
	private final List<Segment> steps;

	private Route(LatLonPoint start, List<Segment> steps) {
		this.start = start;
		this.steps = steps;
	}

	/**
	 * Runs synchronously. Fails when the ends lie in different cities (by their nearest POI), which
	 * the app reports as a cross-city route; no route (an empty list) when they are the same point.
	 */
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		LatLonPoint from = fromAndTo.from;
		LatLonPoint to = fromAndTo.to;
		String fromCity = PoiData.cityCodeOf(from.getLatitude(), from.getLongitude());
		String toCity = PoiData.cityCodeOf(to.getLatitude(), to.getLongitude());
		if (fromCity != null && toCity != null && !fromCity.equals(toCity))
			throw new AMapException("the ends lie in different cities");
		LatLonPoint corner = new LatLonPoint(to.getLatitude(), from.getLongitude());
		List<Segment> steps = new ArrayList<Segment>();
		addStep(steps, from, corner);
		addStep(steps, corner, to);
		if (steps.isEmpty())
			return new ArrayList<Route>();
		List<Route> routes = new ArrayList<Route>();
		routes.add(new Route(from, Collections.unmodifiableList(steps)));
		return routes;
	}

	// A step of no length is left out.
	private static void addStep(List<Segment> steps, LatLonPoint a, LatLonPoint b) {
		if (a.getLatitude() != b.getLatitude() || a.getLongitude() != b.getLongitude())
			steps.add(new Segment(a, b));
	}

	public LatLonPoint getStartPos() {
		return start;
	}

	public int getStepCount() {
		return steps.size();
	}

	public Segment getStep(int index) {
		return steps.get(index);
	}
}
