// Stand-in for the old AMap search SDK's PoiSearch: searches stubs/poi-data.json by keyword (name or address), type and city, synchronously.
package com.amap.api.search.poisearch;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.core.PoiData;

import java.io.IOException;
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

		public String getQueryString() {
			return query;
		}

		public String getCategory() {
			return category;
		}

		public String getCity() {
			return city;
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

	public PoiPagedResult searchPOI() throws AMapException {
		String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
		String type = query.getCategory() == null ? "" : query.getCategory().trim();
		if (keyword.length() == 0 && type.length() == 0)
			throw new AMapException("无效的参数: 关键字和类型都为空");
		if (pageSize < 1)
			throw new AMapException("无效的参数: 每页条数 " + pageSize);
		List<PoiItem> items = new ArrayList<PoiItem>();
		try {
			for (PoiData.Poi p : PoiData.search(keyword, query.getCity())) {
				if (type.length() == 0 || p.type.contains(type))
					items.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address, p.type, p.citycode));
			}
		} catch (IOException e) {
			throw new AMapException("IO 操作异常: " + e.getMessage());
		}
		return new PoiPagedResult(items, pageSize);
	}
}
