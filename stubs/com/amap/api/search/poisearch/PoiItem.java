// Stand-in for the old AMap search SDK's PoiItem: one found point, with its title (name) and snippet (address).
package com.amap.api.search.poisearch;

import com.amap.api.search.core.LatLonPoint;

public class PoiItem {
	private final String poiId;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;
	private final String typeDes;
	private final String cityCode;

	public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String typeDes, String cityCode) {
		this.poiId = poiId;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
		this.typeDes = typeDes;
		this.cityCode = cityCode;
	}

	public String getPoiId() {
		return poiId;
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

	public String getTypeDes() {
		return typeDes;
	}

	public String getCityCode() {
		return cityCode;
	}

	@Override
	public String toString() {
		return title;
	}
}
