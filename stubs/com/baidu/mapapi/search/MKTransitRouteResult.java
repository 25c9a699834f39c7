// Stand-in for the Baidu search SDK's MKTransitRouteResult: the transit plans found.
package com.baidu.mapapi.search;

import java.util.List;

public class MKTransitRouteResult {
	private final List<MKTransitRoutePlan> plans;

	MKTransitRouteResult(List<MKTransitRoutePlan> plans) {
		this.plans = plans;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
