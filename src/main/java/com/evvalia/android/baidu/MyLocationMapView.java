/*
 * Gives the map layouts a MapView type to inflate. The two-argument constructor is the one the
 * layout inflater calls.
 */
package com.evvalia.android.baidu;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.mapapi.map.MapView;

/**
 * The Baidu map view of the find-map and my-location screens, inflated from their layouts as
 * R.id.bmapView. The screens use only the MapView API.
 */
public class MyLocationMapView extends MapView {

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
