/*
 * An AMap screen that follows the user's location, searches for places and can plot a route. The
 * activity is its own location source: once my-location is enabled, the map calls activate and
 * deactivate, activate requests network fixes, and each AMapLocation fix is passed to the listener
 * the map supplied. A search starts with doSearchClick, which opens an input screen.
 * onActivityResult runs PoiSearchTask with the returned key, and showPoiItems plots the results.
 * When launched with the "route" extra, a route between the start and end points held statically
 * by ActivityAmapNavigationInput is computed on a worker thread, and the outcome is posted to
 * RouteHandler.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.route.Route;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.evvalia.android.R;
import com.evvalia.android.maputil.RouteOverlay2;
import com.evvalia.android.maputil.SearchConfig;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.List;

public class GaodeMapLocationActivity extends FragmentActivity implements
		AMap.InfoWindowAdapter, AMapLocationListener,
		AMap.OnInfoWindowClickListener, LocationSource,
		AMap.OnMapClickListener, AMap.OnMarkerClickListener,
		PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {

	/**
	 * 地图组件
	 */
	AMap aMap;

	/**
	 * 位置管理对象
	 */
	private LocationManagerProxy locationManager;

	/**
	 * 地点变更监听
	 */
	private LocationSource.OnLocationChangedListener locationListener;

	LinearLayout layoutBottom;
	/**
	 * 路线规划map
	 */
	RouteOverlay2 mapHolder;

	ImageButton btnStart;
	ImageButton btnEnd;
	
	private Intent intent;
	
	/**
	 * 路线规划
	 */
	private RouteSearch routeSearch;
	
	List<Route> routes;
	/**
	 * 当前路线
	 */
	protected Route route;

	private Handler handler=new RouteHandler(this);

	/**
	 * 在地图上标出搜索到的地点
	 */
	void showPoiItems(List<PoiItem> poiItems) {
		// A null or empty list only shows a toast and leaves the map as it was. Otherwise every
		// overlay is cleared before the new markers go on.
		if (poiItems != null && poiItems.size() > 0) {
			if (aMap != null) {
				aMap.clear();
				LatLngBounds.Builder builder = LatLngBounds.builder();
				// The first pass only grows the bounds, so the camera fits all results with 5 px
				// padding before any marker is added. For example, two results at opposite corners
				// of a city frame the whole city.
				for (int i = 0; i < poiItems.size(); i++) {
					builder.include(new LatLng(poiItems.get(i).getPoint()
							.getLatitude(), poiItems.get(i).getPoint()
							.getLongitude()));
				}
				LatLngBounds bounds = builder.build();
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
				for (int i = 0; i < poiItems.size(); i++) {
					aMap.addMarker(new MarkerOptions()
							.position(new LatLng(poiItems.get(i).getPoint()
									.getLatitude(), poiItems.get(i).getPoint()
									.getLongitude()))
							.title(poiItems.get(i).getTitle())
							.snippet(poiItems.get(i).getSnippet())
							.icon(BitmapDescriptorFactory.defaultMarker()));
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), "没有搜索到数据！",
					Toast.LENGTH_LONG).show();
		}
	}

	public void btn_return(View view) {
		this.finish();
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// Keeps the listener the map hands over and creates the manager again if deactivate or
		// onPause cleared it. Updates are asked for at most every 5000 ms and only after 10 m of
		// movement.
		try {
			this.locationListener = listener;
			if (locationManager == null) {
				locationManager = LocationManagerProxy.getInstance(this);
			}
			locationManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork,
					5000, 10, this);
		} catch (Exception ex) {

		}

	}

	@Override
	public void deactivate() {
		// Sets the manager to null after destroying it, so the next activate builds a new one
		// rather than reusing a destroyed one.
		try {
			locationListener = null;
			if (locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			locationManager = null;
		} catch (Exception ex) {
		}
	}

	/**
	 * 触发搜索的方法
	 * 
	 * @param v
	 */
	public void doSearchClick(View v) {
		// Request code 0 is what onActivityResult checks to recognise the answer from this screen.
		Intent itnSearch = new Intent(this.getApplicationContext(),
				ActivityAMapSearchInput.class);
		startActivityForResult(itnSearch, 0);

	}

	@Override
	public View getInfoContents(Marker marker) {
	return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 1, not RESULT_OK (-1), marks a successful return from the search input.
		// An empty key starts no search.
		if (requestCode == 0 && resultCode == 1) { // 成功返回
			Bundle query = data.getExtras();
			String key = query.getString("key");
			if (!TextUtils.isEmpty(key)) {
				// 调用搜索
				new PoiSearchTask(this).execute(new String[] { key });
			}
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int code) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_route_amap);

		try {
			layoutBottom=(LinearLayout) findViewById(R.id.layout_bottom);
			 
			btnStart = (ImageButton) findViewById(R.id.btn_mode_drive);
			btnStart.setOnClickListener(new FirstTabClickListener(this));
			btnEnd = (ImageButton) findViewById(R.id.btn_mode_bus);
			btnEnd.setOnClickListener(new SecondTabClickListener(this));
			
			// Setting up my-location draws the launcher icon with a black 5 px outline. Enabling
			// it with this activity as the source makes the map call activate.
			if (aMap == null) {
				aMap = ((SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map)).getMap();

				if (aMap != null) {
					try {

						MyLocationStyle myLocationStyle = new MyLocationStyle();
						myLocationStyle.myLocationIcon(BitmapDescriptorFactory
								.fromResource(R.drawable.ic_launcher));
						myLocationStyle.strokeColor(Color.BLACK);
						myLocationStyle.strokeWidth(5);
						aMap.setMyLocationStyle(myLocationStyle);
						
						locationManager = LocationManagerProxy
								.getInstance(this);
						aMap.setLocationSource(this);
						aMap.getUiSettings().setMyLocationButtonEnabled(true);
						aMap.setMyLocationEnabled(true);
					} catch (Exception ex) {

					}

				}
			}

			locationManager = LocationManagerProxy.getInstance(this);
			intent=getIntent();
			
			// Route mode reads static points that ActivityAmapNavigationInput must have set before
			// launching this screen.
			if (intent!=null&&intent.getBooleanExtra("route", false)){
				LatLonPoint from=ActivityAmapNavigationInput.startPoint;
				LatLonPoint to=ActivityAmapNavigationInput.endPoint;
				
				routeSearch = new RouteSearch(this);
				routeSearch.setRouteSearchListener(this);
				
				// Declared final so the worker thread's Runnable can capture it.
				final Route.FromAndTo fat=new Route.FromAndTo(from, to);
				new Thread(new Runnable() {
					public void run() {
						try {
							// The route is calculated off the main thread, as it asks the network.
							// Results go to handler as 2002, and failures as 2004 with the error
							// text in obj. An empty result sends nothing.
							routes=Route.calculateRoute(GaodeMapLocationActivity.this, fat, 23);
							
							if (routes != null && routes.size() > 0) {
								Message msg=Message.obtain(handler, 2002);
								handler.sendMessage(msg);
							}
						} catch (AMapException e) {
							Message msg=new Message();
							msg.what=2004;
							msg.obj=e.getErrorMessage();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
			
			ActivityCollector.getInstance().addActivity(this);
		} catch (Exception ex) {

		}

	}

	@Override
	protected void onDestroy() {
		// Location updates are removed here as well, in case the activity is destroyed while the
		// manager still exists.
		super.onDestroy();
		try {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			locationManager = null;
		} catch (Exception ex) {
		}
	}

	/**
	 * 在地图界面上点击InfoWindow触发
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		try {			
			// Fixes are forwarded only between activate and deactivate; at other times the
			// listener is null and the fix is dropped.
			if (locationListener != null) {
				locationListener.onLocationChanged(location);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 获取额外字段
	 * @param location
	 */
	@Override
	public void onLocationChanged(Location location) {
		// Each fix stores the city code, when the extras carry one, and the position in the static
		// SearchConfig for the search code to use. It also recentres the camera at zoom 11, so
		// every update moves the view back to the user.
		if (location != null) {
			try {
				Double geoLat = location.getLatitude();
				Double geoLng = location.getLongitude();

				Bundle mBundle = location.getExtras();
				if (null != mBundle) {
					SearchConfig.cityCode = mBundle
							.getString("citycode");
				}

				SearchConfig.currentLocation = new LatLng(geoLat, geoLng);
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						SearchConfig.currentLocation, 11));
			} catch (Exception ex) {

			}
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Opens the marker's window on tap; returning false keeps AMap's default click behaviour
		// as well.
		marker.showInfoWindow();
		return false;
	}

	@Override
	protected void onPause() {
		// Stops and destroys the manager, then calls deactivate, which also clears the map's
		// listener, so no fixes arrive while paused.
		super.onPause();
		try {
			if (locationManager != null) {
				// 移除定位请求
				locationManager.removeUpdates(this);
				// 销毁定位
				locationManager.destory();
			}
			locationManager = null;
			deactivate();

			if (locationManager != null) {
				locationManager.removeUpdates(this);
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {
		
	}

	@Override
	public void onPoiSearched(PoiResult result, int code) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// This runs only while a manager exists. onPause sets it to null, so after a pause,
			// updates are requested again only through activate.
			if (locationManager != null) {
				locationManager.requestLocationUpdates(
						LocationProviderProxy.AMapNetwork, 5000, 10, this);
			}
		} catch (Exception ex) {

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int code) {
		
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int code) {
		
	}

}
