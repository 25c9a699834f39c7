// Stand-in for the Baidu search SDK's MKTransitRoutePlan: one transit plan, which the app only hands to a TransitOverlay.
package com.baidu.mapapi.search;

public class MKTransitRoutePlan {
	MKTransitRoutePlan() {
	}
}
