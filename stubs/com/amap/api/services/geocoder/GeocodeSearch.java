// Stand-in for the AMap services SDK's GeocodeSearch: reverse geocodes a point to the nearest POI of stubs/poi-data.json, answering on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.search.core.PoiData;

import java.io.IOException;

public class GeocodeSearch {
	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int code);

		void onRegeocodeSearched(RegeocodeResult result, int code);
	}

	/** Result codes: found (possibly with no POI near, then the address is null), and the data could not be read. */
	static final int CODE_OK = 0;
	static final int CODE_IO_ERROR = 1;

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		String address = null;
		int code = CODE_OK;
		try {
			PoiData.Poi p = PoiData.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude(),
					query.getRadius());
			if (p != null)
				address = p.city + p.address + p.name;
		} catch (IOException e) {
			code = CODE_IO_ERROR;
		}
		final RegeocodeResult result = code == CODE_OK ? new RegeocodeResult(new RegeocodeAddress(address)) : null;
		final int resultCode = code;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onRegeocodeSearched(result, resultCode);
			}
		});
	}
}
