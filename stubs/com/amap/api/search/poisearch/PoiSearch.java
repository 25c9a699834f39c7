// Stand-in for the old AMap search SDK's PoiSearch: searches stubs/poi-data.json by keyword (name or address), type and city, synchronously.
package com.amap.api.search.poisearch;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.core.PoiData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	public static class Query {
		private final String query;
		private final String category;
		private final String city;

		/** An empty type or city does not narrow the search. */
		public Query(String query, String category, String city) {
			this.query = query;
			this.category = category;
			this.city = city;
		}
	}

	private final Query query;
	private int pageSize = 10;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setPageSize(int size) {
		pageSize = size;
	}

	/** Fails when there is neither a keyword nor a type, as when the user searches an empty field. */
	public PoiPagedResult searchPOI() throws AMapException {
		String keyword = query.query.trim();
		String type = query.category.trim();
		if (keyword.length() == 0 && type.length() == 0)
			throw new AMapException("nothing to search for");
		List<PoiItem> items = new ArrayList<PoiItem>();
		for (PoiData.Poi p : PoiData.search(keyword, query.city)) {
			if (type.length() == 0 || p.type.contains(type))
				items.add(new PoiItem(new LatLonPoint(p.lat, p.lng), p.name, p.address));
		}
		return new PoiPagedResult(items, pageSize);
	}
}
