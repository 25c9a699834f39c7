/*
 * Map screen built on an AMap fragment that holds a marker, a polyline and a list of points. While
 * resumed it polls every ten seconds with DevicePollTask2 and posts message 0 to
 * LocationUpdateHandler; onPause clears the map and stops the timer. Marker taps toggle the info
 * window, and the bottom buttons open HomeActivity after setting a global page index.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class gaodeMapActivity extends FragmentActivity  implements AMap.InfoWindowAdapter,AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {
	AMap map;
	Marker selectedMarker;

	Polyline routeLine;

	public Timer refreshTimer;

	protected void onDestroy() {
		super.onDestroy();
	}

	private final String TAG = gaodeMapActivity.class.getName();
	List<LatLng> trackPoints = new ArrayList<LatLng>();
	Handler handler = new LocationUpdateHandler(this);

	float zoomLevel = 13;

	/**
	 * Returning null from both adapter methods leaves AMap to draw its default info window.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode_map);

		//添加activity，便于管理
		ActivityCollector.getInstance().addActivity(this);
		// The map comes from the fragment declared in the layout and must be fetched before the
		// listeners below are attached to it.
		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		map.setInfoWindowAdapter(this);
		//处理地图点击事件
		CameraZoomListener2 cb=new CameraZoomListener2(this);
		map.setOnMapClickListener(new MapClickHideListener(this));
		map.setOnCameraChangeListener(cb);
	}

	public void onInfoWindowClick(Marker marker) {
	}

	public boolean onMarkerClick(Marker marker)
	{
		if(marker.isInfoWindowShown()){
			marker.hideInfoWindow();
		}else{
			marker.showInfoWindow();
		}
		// Returning false does not consume the tap, so the map's default marker handling also
		// runs.
		return false;
	}

	/**
	 * Clears the points, the selected marker, the polyline and all map overlays, then stops the
	 * polling timer; any error while cancelling is ignored.
	 */
	private void resetMapState()
	{
		trackPoints.clear();
		selectedMarker = null;
		routeLine = null;
		map.clear();
		try {
			if ((refreshTimer != null)) {
				refreshTimer.cancel();
				refreshTimer = null;
			}

		}
		catch (Exception e)
		{
		}
	}

	void showToast(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void btn_lastlocation_clicked(View v)
	{
		Intent intent = new Intent(this, HomeActivity.class);
		GlobalConfig.setPageIndex(4);
		startActivity(intent);
		finish();
	}

	public void btn_onlinetracking_clicked(View v) {
		this.handler.sendEmptyMessage(0);
	}

	public void btn_return(View v) {
		finish();
	}

	public void btn_tracereplay_clicked(View v) {
		Intent intent = new Intent(this, HomeActivity.class);
		// Unlike the last-location button, this one does not finish, so the map screen stays
		// beneath HomeActivity.
		GlobalConfig.setPageIndex(2);
		startActivity(intent);
	}

	protected void onPause()
	{
		// Stopping the timer here keeps polling from running while the screen is hidden.
		resetMapState();
		super.onPause();
	}

	protected void onResume()
	{
		// The handler belongs to the main looper, so message 0 is handled only after onResume
		// returns, after the reset below.
		this.handler.sendEmptyMessage(0);
		resetMapState();
		this.trackPoints.clear();
		// A new Timer is needed each time because resetMapState cancelled the old one, and a
		// cancelled Timer takes no new tasks. DevicePollTask2 runs at once and then every 10000
		// ms.
		this.refreshTimer = new Timer();
		this.refreshTimer.schedule(new DevicePollTask2(this), 0L, 10000L);
		super.onResume();
	}
}
