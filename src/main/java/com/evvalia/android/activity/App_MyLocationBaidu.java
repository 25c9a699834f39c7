/*
 * Runs the Baidu map screen: onCreate starts the BMapManager before inflating the layout, adds the
 * location overlay and a hidden popup to the map, wires the touch, search and text listeners, and
 * starts a LocationClient that reports through BaiduLocationReceiver. Those listeners are separate
 * classes that act on this activity's package fields, so the flags and nodes here are state they
 * share. Static fields carry results to other screens: routeResult to BaiduSearchResultActivity,
 * location and poiResult to AdressSearchActivity. The map view and the manager follow the
 * activity's pause, resume and destroy.
 */
package com.evvalia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.baidu.LocationOverlay;

/**
 * 我的位置 (Baidu): shows my location, and plans a drive between two points picked on the map.
 * The first tap picks the start; the operate button moves on to the end, and once the end is
 * picked it plans the drive, shown by BaiduSearchResultActivity.
 */
public class App_MyLocationBaidu extends BaseActivity {
	/**
	 * Newest fix, last touched map point and the picked end; routeResult is read by
	 * BaiduSearchResultActivity.
	 */
	static GeoPoint myLocation;
	static GeoPoint touchedPoint;
	static MKPlanNode endNode;
	static MKDrivingRouteResult routeResult;

	/**
	 * Where AdressSearchActivity searches nearby, and what it found.
	 */
	static GeoPoint location;
	static MKPoiResult poiResult;

	private BMapManager mapManager;
	private LocationClient locationClient;
	LocationData locationData;
	LocationOverlay myLocationOverlay;
	MapView mapView;
	boolean followLocation;
	boolean firstLocate = true;

	/**
	 * Picking flags that the touch and button handlers read and set; selectingStart stays true
	 * until doOperate finds a start node.
	 */
	boolean pickingPoint = true;
	boolean awaitingFirstTouch = true;
	boolean selectingStart = true;
	double pickedLatitude;
	double pickedLongitude;
	MKPlanNode startNode;
	TextView hintText;
	boolean routeBarHidden;
	View routeBar;
	Button operateButton;
	View pointPopup;
	TextView startAddressText;
	TextView endAddressText;
	Dialog routeDialog;

	MKSearch mkSearch;
	/**
	 * Tells BaiduRouteSearchListener which field the next suggestion list belongs to.
	 */
	boolean suggestForStart;
	AutoCompleteTextView startInput;
	AutoCompleteTextView endInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map manager starts before the layout inflates the map view.
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		setContentView(R.layout.activity_app_mylocationbaidu);

		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(15);
		locationData = new LocationData();
		myLocationOverlay = new LocationOverlay(mapView, null, locationData, null);
		mapView.getOverlays().add(myLocationOverlay);
		mapView.setOnTouchListener(new BaiduMapTouchListener(this));

		pointPopup = LayoutInflater.from(this).inflate(R.layout.popup_app_mylocationbaidu, null);
		// The popup is added with a null point and hidden; showPopupAt later anchors it to a real
		// point.
		mapView.addView(pointPopup, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 0, 0, MapView.LayoutParams.BOTTOM_CENTER));
		pointPopup.setVisibility(View.GONE);

		hintText = (TextView) findViewById(R.id.tv_pick_hint);
		routeBar = findViewById(R.id.route_bar);
		operateButton = (Button) findViewById(R.id.btn_operate);
		startAddressText = (TextView) findViewById(R.id.tv_start_address);
		endAddressText = (TextView) findViewById(R.id.tv_end_address);
		findViewById(R.id.btn_plan_close).setOnClickListener(new PlanPanelCloseListener(this));

		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new BaiduRouteSearchListener(this));
		startInput = (AutoCompleteTextView) findViewById(R.id.et_route_start);
		endInput = (AutoCompleteTextView) findViewById(R.id.et_route_end);
		startInput.addTextChangedListener(new StartTextWatcher(this));
		endInput.addTextChangedListener(new EndTextWatcher(this));
		// endNode is static: an end picked on an earlier visit must not be planned again.
		endNode = null;

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BaiduLocationReceiver(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// A scan span of 5000 ms asks for a fix every 5 seconds, with coordinates in the bd09ll
		// latitude and longitude form.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
		ActivityCollector.getInstance().addActivity(this);
	}

	/**
	 * After the map has moved to a fix: the address search looks around it.
	 */
	void afterLocate() {
		// Assigns the reference, so both statics name the same fix.
		location = myLocation;
	}

	/**
	 * Shows the popup at the map point.
	 */
	void showPopupAt(View popup, GeoPoint point) {
		popup.setLayoutParams(new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, point, 0, 0, MapView.LayoutParams.BOTTOM_CENTER));
		popup.setVisibility(View.VISIBLE);
	}

	/**
	 * The operate button (android:onClick): with the start picked it moves on to the end; with the
	 * end picked it plans the drive. It also resumes picking after the plan panel was closed.
	 */
	public void doOperate(View view) {
		// Example: with a start picked, the first press clears selectingStart, and once an end is
		// picked the next press runs the drive search; with no start node a press only resumes
		// picking.
		pickingPoint = true;
		if (selectingStart) {
			if (startNode != null)
				selectingStart = false;
		} else if (endNode != null) {
			// The city arguments are null, so only the two nodes fix the ends; the answer arrives
			// in BaiduRouteSearchListener.onGetDrivingRouteResult.
			mkSearch.drivingSearch(null, startNode, null, endNode);
		}
	}

	/**
	 * 地址搜索 in the title bar (android:onClick).
	 */
	public void doAddressSearch(View view) {
		startActivityWithAnim(new Intent(this, AdressSearchActivity.class));
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		// The null check matters only after onDestroy has cleared the field.
		if (mapManager != null)
			mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null)
			mapManager.start();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Torn down in reverse order of setup: location updates stop first, then the map view,
		// then the manager that both were created after.
		locationClient.stop();
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}
}
