// Stand-in for the AMap services SDK's PoiSearch: only its listener, which the app implements but never hands to a search.
package com.amap.api.services.poisearch;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int code);

		void onPoiItemDetailSearched(PoiItemDetail detail, int code);
	}
}
