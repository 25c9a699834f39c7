/*
 * Shows the last known location on an AMap map and keeps it current with a timer. onResume clears
 * the map, asks handler for an immediate update with message 0, and schedules LastLocationTask to
 * run after 5 s and then every 20 s. onPause clears the map and cancels the timer. The two mode
 * buttons store a page index in GlobalConfig and open HomeActivity. aMap, lastMarker, handler and
 * zoomLevel are package-visible so the handler, task and listener objects built with this activity
 * share them.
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
import com.amap.api.maps.model.Marker;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.Timer;
import java.util.TimerTask;

public class GaodeLastLocationActivity extends FragmentActivity implements
		AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
		AMap.OnInfoWindowClickListener {

	private GaodeLastLocationActivity activity;

	AMap aMap;
	Marker lastMarker;

	private final String className = gaodeMapActivity.class.getName();

	Handler handler = new MarkerUpdateHandler(this);

	float zoomLevel = 13;

	public Timer refreshTimer;
	public TimerTask refreshTask;

	/**
	 * Removes every overlay from the map and forgets the marker, so the next update draws a new
	 * one. The timer is set to null after cancel because a cancelled Timer cannot schedule again;
	 * onResume builds a fresh one.
	 */
	private void stopRefresh() {
		aMap.clear();
		lastMarker = null;
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception e) {
		}
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Sends the same message 0 that onResume sends, so a button press forces an immediate update
	 * outside the 20 s cycle.
	 */
	public void btn_lastlocation_clicked(View view) {
		handler.sendEmptyMessage(0);
	}

	public void btn_onlinetracking_clicked(View view) {
		Intent intent = new Intent(this, HomeActivity.class);

		// The page index is stored before HomeActivity starts, so that screen can read it: 1 here
		// for online tracking and 2 for trace replay.
		GlobalConfig.setPageIndex(1);
		startActivity(intent);
	}

	public void btn_return(View view) {
		this.finish();
	}

	public void btn_tracereplay_clicked(View view) {
		Intent intent = new Intent(this, HomeActivity.class);
		GlobalConfig.setPageIndex(2);
		startActivity(intent);
	}

	/**
	 * Returning null from both info-window methods makes AMap draw its default window with the
	 * marker's title and snippet.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode_location);

		activity = this;

		ActivityCollector.getInstance().addActivity(this);
		aMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();

		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);

		AMap.OnMapClickListener clickListener = new MapClickListener2(this);
		aMap.setOnMapClickListener(clickListener);

		AMap.OnCameraChangeListener cameraChangeListener = new CameraChangeListener2(
				this);
		aMap.setOnCameraChangeListener(cameraChangeListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		// Each tap toggles the window. Returning false leaves AMap's own click handling in place
		// as well.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}
		return false;
	}

	@Override
	protected void onPause() {
		stopRefresh();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The old state is cleared first, so resuming again never leaves an earlier timer running
		// beside the new one.
		stopRefresh();
		handler.sendEmptyMessage(0);

		refreshTimer = new Timer();
		refreshTask = new LastLocationTask(this);
		refreshTimer.schedule(refreshTask, 5000, 20000);

		super.onResume();
	}

}
