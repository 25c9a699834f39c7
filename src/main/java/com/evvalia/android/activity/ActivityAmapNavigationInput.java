/*
 * Collects a start and a destination for route planning and opens GaodeMapLocationActivity in
 * route mode. doSearch handles the start: if it is the located current position it goes straight
 * on to searchDestination, otherwise it starts a background POI search with PoiSearchTask2.
 * searchDestination does the same for the end point with PoiSearchAltTask, or calls openRoute
 * directly. The tasks, NavigationPoiHandler and the text watchers are all built with this activity
 * and share its fields. Between onResume and onPause, AMap location updates write the city code
 * and latest position into SearchConfig, and the POI queries then use that city code.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.maputil.SearchConfig;

/**
 * Amap导航路径规划界面，提供获取出发地和终点的关键字搜索<br>
 * 注册了{@link AMapLocationListener}事件监听
 * @see ActivityAmapNavigationInput#onLocationChanged(AMapLocation)
 * @see ActivityAmapNavigationInput#onLocationChanged(Location)
 * @see ActivityAmapNavigationInput#onProviderDisabled(String)
 * @see ActivityAmapNavigationInput#onProviderEnabled(String)
 * @see ActivityAmapNavigationInput#onStatusChanged(String, int, Bundle)
 */
public class ActivityAmapNavigationInput extends BaseActivity implements AMapLocationListener {
	/**
	 * 导航起点
	 */
	public static LatLonPoint startPoint;
	/**
	 * 导航终点
	 */
	public static LatLonPoint endPoint;

	/**
	 * 出发地输入
	 */
	AutoCompleteTextView startInput;
	/**
	 * 目的地输入
	 */
	AutoCompleteTextView endInput; 
	/**
	 * 出发地文本
	 */
	String startText;
	/**
	 * 起点
	 */
	LatLonPoint startLatLon;
	/**
	 * 目的地
	 */
	LatLonPoint endLatLon;
	
	/**
	 * 起点搜索结果
	 */
	PoiPagedResult startResult;
	/**
	 * 目的地搜索结果
	 */
	PoiPagedResult endResult;
	/**
	 * 目的地文本
	 */
	String endText;	 
	/**
	 * 进度条
	 */
	ProgressDialog progressDialog;

	/**
	 * Holds the reference to AMap location service.
	 */
	private LocationManagerProxy locationManager = null;
	
	/**
	 * POI搜索结果消息处理器
	 */
	Handler handler = new NavigationPoiHandler(this);

	 /**
	  * Open route on map with the start and end point.
	  * 
	  * @param start The start point of navigation.
	  * @param end The end point of navigation.
	  */
	 final void openRoute(LatLonPoint start, LatLonPoint end) {
	  // The points are kept in static fields, so they stay readable after this activity finishes.
	  startPoint = start;
	  endPoint = end;
	  Intent intent = new Intent(ActivityAmapNavigationInput.this, GaodeMapLocationActivity.class);
	  intent.putExtra("route", true);
	  startActivityWithAnim(intent);
	  // Finishing removes the input screen, so going back from the map does not return here.
	  this.finish();	  
	 }

	/**
	 * 搜索目的地
	 */
	public final void searchDestination(){
		// The text is trimmed, so surrounding spaces neither change the search keyword nor stop a
		// match with the current-location label.
		endText = endInput.getText().toString().trim();
		
		// 目的地为已定位的当前位置时直接规划路线，否则根据目的地文本进行搜索
		if (this.endLatLon == null || !endText.equals(this.getString(R.string.current_location))) {
			// The query uses the typed text as keyword, an empty category and the city code from
			// the last location update. Before any update, SearchConfig.cityCode holds whatever
			// value it started with.
			PoiSearch.Query query = new PoiSearch.Query(endText, "", SearchConfig.cityCode);
			// The last argument false makes this dialog non-cancelable, unlike the start search in
			// doSearch, which passes true.
			progressDialog = ProgressDialog.show(ActivityAmapNavigationInput.this, null, this.getString(R.string.searching),
			  true, false);
			// The POI search runs on its own thread so the network call does not block the UI
			// thread.
			new Thread(new PoiSearchAltTask(this, query)).start();
		}else{
			// This branch runs only when endLatLon is already set and the end text equals the
			// current_location string.
			openRoute(this.startLatLon, this.endLatLon);
		}	           
    }		
    
    /**
     * 交换起始和目的地
     * 
     * @param view
     */
    public void doChange(View view){    	
    	// Only the texts are swapped; startLatLon and endLatLon keep their values.
    	String oldText = startInput.getText().toString();
    	startInput.setText(endInput.getText());
    	endInput.setText(oldText);
    }
    

	/**
	 * 执行路线规划
	 * 
	 * @param view
	 */
    public void doSearch(View view) {
		// Both conditions must hold to skip the start search. For example, the text matches
		// current_location but startLatLon is null, so the label itself is searched as a keyword.
		startText = startInput.getText().toString().trim();
		
		// 出发地为已定位的当前位置时直接搜索目的地，否则根据出发地文本进行搜索
		if (startLatLon != null && startText.equals(this.getString(R.string.current_location))) {
			searchDestination();
		}else{
			PoiSearch.Query query = new PoiSearch.Query(startText, "", SearchConfig.cityCode);
			// This search dialog can be cancelled with the back key (last argument true).
			progressDialog = ProgressDialog.show(ActivityAmapNavigationInput.this, null, this.getString(R.string.searching),
			  true, true);
			new Thread(new PoiSearchTask2(this, query)).start();
		}		
	
     }
    

    /**
     * 初始化界面
     * @param savedInstanceState
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		this.setContentView(R.layout.activity_amap_navigation_dis_input_activity);	
    	try {
	    	
	    	this.startInput = (AutoCompleteTextView) findViewById(R.id.atv_start);
			this.endInput = (AutoCompleteTextView) findViewById(R.id.atv_end);
		 
			// The start and end fields get different watcher classes, InputTipsWatcher and
			// AddressTextWatcher.
			startInput.addTextChangedListener(new InputTipsWatcher(this));
			this.endInput.addTextChangedListener(new AddressTextWatcher(this));
					
			// 添加Activity管理
			ActivityCollector.getInstance().addActivity(this);	
			// The location proxy is obtained here; onResume requests updates from it and onPause
			// and onDestroy remove them.
			locationManager = LocationManagerProxy.getInstance(this);			
		} catch (Exception e) {
    	}
		 
    }

    /**
	 * 销毁界面,销毁位置管理器
	 * 
	 * @see Activity#onDestroy()
	 */
    @Override
	protected void onDestroy() {
		// Updates are removed before the proxy is destroyed, and the field is then nulled so later
		// lifecycle calls see no proxy.
		try {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			locationManager = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}
    
    /**
     * 重写Activity生命周期回调方法,恢复界面
     * 
     * @see Activity#onResume()
     */
    @Override
	protected void onResume() {
    	super.onResume();
		// Updates are requested on every resume and removed on every pause, so fixes arrive only
		// while this screen is in front. The call asks the "lbs" provider for updates at most
		// every 5000 ms and 10 m.
		try {
			// 初始化Location监听
			locationManager.requestLocationUpdates("lbs", 5000L, 10.0F, this);
		} catch (Exception e) {
		}
    }

    @Override
    protected void onPause() {
    	// The null check covers the case where onCreate failed before the proxy was obtained.
    	try {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
			}
    	} catch (Exception e) {
		}
    	super.onPause();
    }

    /**
     * 定位改变回调方法
     * @param location
     */
    @Override
	public void onLocationChanged(Location location) {
    }

    @Override
	public void onLocationChanged(AMapLocation aMapLocation) {
    	try {
			// A failure while reading the fix is caught and ignored, which leaves SearchConfig as
			// it was.
			Double geoLat = aMapLocation.getLatitude();
			Double geoLng = aMapLocation.getLongitude();
			// 获取扩展数据
			Bundle bundle = aMapLocation.getExtras();
			// When the fix carries no extras, the previous city code is kept.
			if (bundle != null) {
				SearchConfig.cityCode = bundle.getString("citycode");				
			}	
			// The latest fix is stored in SearchConfig.currentLocation.
			SearchConfig.currentLocation = new LatLng(geoLat, geoLng);		
		} catch (Exception e) {
		}
		
    }

    @Override
	public void onProviderDisabled(String provider) {
    }

    @Override
	public void onProviderEnabled(String provider) {
    }
    @Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
