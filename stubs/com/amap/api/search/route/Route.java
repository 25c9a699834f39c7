// Stand-in for the old AMap search SDK's Route: plans a two-step route (along the meridian, then the parallel) from start to end, with lengths from the coordinates.
package com.amap.api.search.route;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.core.PoiData;

import java.io.IOException;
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

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}
	}

	private final LatLonPoint start;
	private final LatLonPoint target;
	private final int mode;
	private final List<Segment> steps;

	private Route(LatLonPoint start, LatLonPoint target, int mode, List<Segment> steps) {
		this.start = start;
		this.target = target;
		this.mode = mode;
		this.steps = steps;
	}

	/**
	 * Runs synchronously. Fails when the ends lie in different cities (by their nearest POI), which
	 * the app reports as a cross-city route; no route (an empty list) when they are the same point.
	 */
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null)
			throw new AMapException("无效的参数: 起点或终点为空");
		LatLonPoint from = fromAndTo.getFrom();
		LatLonPoint to = fromAndTo.getTo();
		try {
			String fromCity = PoiData.cityCodeOf(from.getLatitude(), from.getLongitude());
			String toCity = PoiData.cityCodeOf(to.getLatitude(), to.getLongitude());
			if (fromCity != null && toCity != null && !fromCity.equals(toCity))
				throw new AMapException("暂不支持跨城市的路线");
		} catch (IOException e) {
			throw new AMapException("IO 操作异常: " + e.getMessage());
		}
		LatLonPoint corner = new LatLonPoint(to.getLatitude(), from.getLongitude());
		List<Segment> steps = new ArrayList<Segment>();
		addStep(steps, from, corner);
		addStep(steps, corner, to);
		if (steps.isEmpty())
			return new ArrayList<Route>();
		List<Route> routes = new ArrayList<Route>();
		routes.add(new Route(from, to, mode, Collections.unmodifiableList(steps)));
		return routes;
	}

	private static void addStep(List<Segment> steps, LatLonPoint a, LatLonPoint b) {
		if (a.equals(b))
			return;
		double metres = PoiData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
		steps.add(new Segment(a, b, (int) Math.round(metres)));
	}

	public LatLonPoint getStartPos() {
		return start;
	}

	public LatLonPoint getTargetPos() {
		return target;
	}

	public int getMode() {
		return mode;
	}

	public int getStepCount() {
		return steps.size();
	}

	public Segment getStep(int index) {
		return steps.get(index);
	}

	/** Total length in metres. */
	public int getLength() {
		int total = 0;
		for (Segment s : steps)
			total += s.getLength();
		return total;
	}
}
