// Stand-in for the Baidu search SDK's MKDrivingRouteResult: the driving plans found and the taxi fare (yuan).
package com.baidu.mapapi.search;

import java.util.List;

public class MKDrivingRouteResult {
	private final List<MKRoutePlan> plans;
	private final int taxiPrice;

	MKDrivingRouteResult(List<MKRoutePlan> plans, int taxiPrice) {
		this.plans = plans;
		this.taxiPrice = taxiPrice;
	}

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public int getTaxiPrice() {
		return taxiPrice;
	}
}
