// Stand-in for the AMap services SDK's GeocodeSearch: takes the listener the app sets (the app never asks for an address, so the listener is never called).
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {
	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int code);

		void onRegeocodeSearched(RegeocodeResult result, int code);
	}

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
	}
}
