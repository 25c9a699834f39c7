/*
 * Nearby place search: onCreate starts a BMapManager and passes it to MKSearch together with
 * PoiSearchResultListener, and the shared addresses list backs the ListView. doSearch stores the
 * trimmed text and posts message 0 to PoiSearchHandler, and showSearchStatus later refills the
 * list from App_MyLocationBaidu.poiResult.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

import java.util.ArrayList;

/**
 * 地址搜索 (Baidu): the places holding the typed text within 5 km of the location that
 * App_MyLocationBaidu found. A tapped name becomes the search text.
 */
public class AdressSearchActivity extends BaseActivity {
	ListView addressList;
	TextView searchTextView;
	String selectedAddress;
	MKSearch poiSearch;

	private BMapManager mapManager;
	/**
	 * The adapter is built on this exact list object, so the list must be changed in place and
	 * followed by notifyDataSetChanged, never replaced.
	 */
	private ArrayList<String> addresses = new ArrayList<String>();
	private AddressAdapter adapter;
	private Handler handler = new PoiSearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		setContentView(R.layout.activity_adresssearchactivity);
		searchTextView = (TextView) findViewById(R.id.et_address_search);
		addressList = (ListView) findViewById(R.id.address_list);
		adapter = new AddressAdapter(this, addresses);
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(new AddressItemClickListener(this));
		// MKSearch.init takes the manager, so the manager has to be created and started first.
		poiSearch = new MKSearch();
		poiSearch.init(mapManager, new PoiSearchResultListener(this));
		ActivityCollector.getInstance().addActivity(this);
	}

	/**
	 * 搜索 button (android:onClick): the handler runs the nearby search for the typed text.
	 */
	public void doSearch(View view) {
		// With no fix there is nothing to search around, so the method stops after showing a hint.
		if (App_MyLocationBaidu.location == null) {
			showToastRes(R.string.remind_current_loc_err);
			return;
		}
		selectedAddress = searchTextView.getText().toString().trim();
		handler.sendEmptyMessage(0);
	}

	/**
	 * Shows the status and lists the names the last nearby search found.
	 */
	void showSearchStatus(String status) {
		addresses.clear();
		// A null result still clears the list, so the screen ends up empty but still shows the
		// status.
		if (App_MyLocationBaidu.poiResult != null) {
			for (MKPoiInfo info : App_MyLocationBaidu.poiResult.getAllPoi()) {
				addresses.add(info.name);
			}
		}
		adapter.notifyDataSetChanged();
		showToast(status);
	}

	@Override
	protected void onDestroy() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}
}
