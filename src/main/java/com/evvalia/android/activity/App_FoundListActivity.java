/*
 * Lists the names of the places in the static poiResult, which is set before this screen starts,
 * and hands taps to FoundItemClickListener.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The places a nearby search on the find map found. A tapped one becomes foundPoint, and the find
 * map opens again with a drive to it.
 */
public class App_FoundListActivity extends BaseActivity {
	/**
	 * The tapped place, read by RouteSearchHandler; poiResult is set by MapSearchListener before
	 * this screen starts.
	 */
	static GeoPoint foundPoint;
	static MKPoiResult poiResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_foundlistactivity);
		List<String> names = new ArrayList<String>();
		// poiResult must be non-null here or onCreate throws; the names keep the order of
		// getAllPoi, so a row's position is also the index of its place.
		for (MKPoiInfo info : poiResult.getAllPoi()) {
			names.add(info.name);
		}
		ListView listView = (ListView) findViewById(R.id.found_list);
		// Each row inflates R.layout.addr_item and shows the place name in R.id.text_view.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.addr_item, R.id.text_view, names));
		listView.setOnItemClickListener(new FoundItemClickListener(this));
		ActivityCollector.getInstance().addActivity(this);
	}
}
