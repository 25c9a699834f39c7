// Stand-in for the old AMap search SDK's PoiPagedResult: the matches of one search, served a page at a time.
package com.amap.api.search.poisearch;

import com.amap.api.search.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class PoiPagedResult {
	private final List<PoiItem> items;
	private final int pageSize;

	PoiPagedResult(List<PoiItem> items, int pageSize) {
		this.items = items;
		this.pageSize = pageSize;
	}

	/** Page numbers start at 1; a page past the end is empty. */
	public List<PoiItem> getPage(int pageNumber) throws AMapException {
		int from = Math.min(items.size(), (pageNumber - 1) * pageSize);
		int to = Math.min(items.size(), from + pageSize);
		return new ArrayList<PoiItem>(items.subList(from, to));
	}
}
