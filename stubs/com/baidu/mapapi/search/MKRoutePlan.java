// Stand-in for the Baidu search SDK's MKRoutePlan: one walking or driving plan, its routes, length (metres) and time (seconds).
package com.baidu.mapapi.search;

import java.util.List;

public class MKRoutePlan {
	private final List<MKRoute> routes;
	private final int time;

	MKRoutePlan(List<MKRoute> routes, int time) {
		this.routes = routes;
		this.time = time;
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}

	public int getDistance() {
		int total = 0;
		for (MKRoute r : routes)
			total += r.getDistance();
		return total;
	}

	public int getTime() {
		return time;
	}
}
