// Stand-in for the old AMap search SDK's PoiItem: one found point, with its title (name) and snippet (address).
package com.amap.api.search.poisearch;

import com.amap.api.search.core.LatLonPoint;

public class PoiItem {
	private final LatLonPoint point;
	private final String title;
	private final String snippet;

	PoiItem(LatLonPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public LatLonPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
