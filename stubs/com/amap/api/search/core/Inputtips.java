// Stand-in for the old AMap search SDK's Inputtips: suggests the names of matching POIs from stubs/poi-data.json, on the main looper.
package com.amap.api.search.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
	public interface InputtipsListener {
		void onGetInputtips(List<String> tips);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	/** Names of the city's POIs whose name or address holds the text; no tips for blank text. */
	public void requestInputtips(String text, String city) throws AMapException {
		final List<String> tips = new ArrayList<String>();
		if (text.trim().length() > 0) {
			for (PoiData.Poi p : PoiData.search(text, city)) {
				if (!tips.contains(p.name))
					tips.add(p.name);
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onGetInputtips(tips);
			}
		});
	}
}
