// Stand-in for the Baidu search SDK's MKPoiResult: the points of interest a search found.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKPoiResult {
	private final List<MKPoiInfo> pois;

	MKPoiResult(List<MKPoiInfo> pois) {
		this.pois = pois;
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return new ArrayList<MKPoiInfo>(pois);
	}
}
