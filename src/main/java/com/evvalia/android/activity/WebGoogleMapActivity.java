/*
 * Drives a map page inside a WebView by calling its JavaScript functions through javascript: URLs.
 * In modes 1 and 2 a Timer runs DevicePollTask every 15 s while the activity is resumed. Mode 1
 * marks the latest position, and mode 2 also draws the trail kept in points. doSearch opens a
 * popup for a time range. Its query sets mode 3, stops polling and loads the track on
 * WebMapLoadTask's thread. The result returns through handler to drawTrack. The mode decides what
 * polling, refreshMap and onResume do.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.view.date.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * The English map tab: a page in a WebView (assets/webmap/index.html) shows the device live,
 * and its track over a time range.
 */
public class WebGoogleMapActivity extends BaseActivity {
	/**
	 * 1 realtime, 2 history (the trail grows), 3 a searched track; only 1 and 2 poll.
	 */
	int mode = 1;
	LatLng latLng;
	/**
	 * The trail for history mode. doClick empties it on every mode change, and refreshMap draws it
	 * in order.
	 */
	List<LatLng> points = new ArrayList<LatLng>();

	/**
	 * Start and end of the track search, copied from the popup's two time fields.
	 */
	String localTime;
	String gpsTime;
	TextView localTimeView;
	TextView gpsTimeView;
	PopupWindow popupWindow;
	WheelMain wheelMain;

	/**
	 * Not read in the code shown here.
	 */
	String result;
	ProgressDialog progressDialog;

	private WebView webView;
	private Button realtimeButton;
	private Button historyButton;
	private Timer timer;

	/**
	 * Brings the results of WebMapLoadTask's thread to the UI thread.
	 */
	private Handler handler = new WebMapActivityHelper(this, (byte) 0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webgooglemapactivity);
		realtimeButton = (Button) findViewById(R.id.web_map_realtime);
		historyButton = (Button) findViewById(R.id.web_map_history);
		webView = (WebView) findViewById(R.id.web_map_view);
		// The page is driven only by JavaScript calls, so scripting must be on before any
		// runScript.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebMapViewClient(this));
		// The page loads from the app's assets; WebMapViewClient is attached first, so it sees
		// this load.
		webView.loadUrl("file:///android_asset/webmap/index.html");
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a track search (mode 3), resuming leaves polling off and the searched track stays
		// on screen.
		startPolling();
	}

	@Override
	protected void onPause() {
		// Polling stops before the activity leaves the foreground, so no timer runs while it is
		// paused.
		stopPolling();
		super.onPause();
	}

	private void startPolling() {
		// Any running timer is cancelled first, so repeated calls never leave two timers polling.
		stopPolling();
		if (mode != 3) {
			// The first poll runs at once, then every 15000 ms.
			timer = new Timer();
			timer.schedule(new DevicePollTask(this), 0, 15000);
		}
	}

	private void stopPolling() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, so the field is cleared and
			// startPolling always makes a new one.
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 实时 / 历史 buttons (android:onClick in the layout). Each mode starts a new trail.
	 */
	public void doClick(View view) {
		// Both buttons are reset to their plain images before the chosen one is highlighted.
		realtimeButton.setBackgroundResource(R.drawable.ic_btn_realtime);
		historyButton.setBackgroundResource(R.drawable.ic_btn_history);
		if (view.getId() == R.id.web_map_history) {
			mode = 2;
			historyButton.setBackgroundResource(R.drawable.ic_btn_history_selected);
		} else {
			mode = 1;
			realtimeButton.setBackgroundResource(R.drawable.ic_btn_realtime_selected);
		}
		// Emptying the trail here means a history trail never mixes points from an earlier mode.
		points.clear();
		startPolling();
	}

	/**
	 * 轨迹查询 button: the popup with the two time fields and the query button, all handled by
	 * WebMapClickListener.
	 */
	public void doSearch(View view) {
		// The popup's times and the track query both need the selected device, so nothing opens
		// without one.
		if (GlobalConfig.deviceLocation == null) {
			showToastRes(R.string.remind_select_device);
			return;
		}
		View layout = LayoutInflater.from(this).inflate(R.layout.popup_webgooglemapactivity, null);
		localTimeView = (TextView) layout.findViewById(R.id.tv_popupwindow_startdate);
		gpsTimeView = (TextView) layout.findViewById(R.id.tv_popupwindow_enddate);
		View.OnClickListener listener = new WebMapClickListener(this);
		localTimeView.setOnClickListener(listener);
		gpsTimeView.setOnClickListener(listener);
		layout.findViewById(R.id.btn_web_map_query).setOnClickListener(listener);
		// The times are filled before the popup shows, so both fields open with values.
		fillTimes();
		popupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// Without a background the popup does not close on an outside touch or the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// It is placed 20 px from the right and 130 px from the top of the window holding the
		// view.
		popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 20, 130);
	}

	/**
	 * The five hours up to the device's last GPS time, as on the Chinese map tab.
	 */
	private void fillTimes() {
		// The same pattern parses the device time and prints both fields, so what is shown can be
		// parsed again.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Date end = new Date();
		try {
			// If the GPS time is missing or does not parse, the exception is ignored and end stays
			// at the current time.
			end = format.parse(GlobalConfig.deviceLocation.getGpsTime());
		} catch (Exception e) {
		}
		gpsTimeView.setText(format.format(end));
		// 5 * 3600 * 1000 = 18,000,000 ms before the end; an end time before 05:00 gives a start
		// on the previous day.
		localTimeView.setText(format.format(new Date(end.getTime() - 5 * 3600 * 1000)));
	}

	/**
	 * Leaves the live view and loads the track from localTime to gpsTime off the UI thread;
	 * WebMapLoadTask answers through showTrack or showMessage.
	 */
	void searchByTime() {
		// The mode changes before polling stops, so a later onResume sees mode 3 and does not
		// restart the timer.
		mode = 3;
		stopPolling();
		progressDialog = ProgressDialog.show(this,
				getString(R.string.activity_progressdialog_title),
				getString(R.string.activity_progressdialog_description), true);
		new Thread(new WebMapLoadTask(this)).start();
	}

	/**
	 * Called from WebMapLoadTask's thread; the toast shows on the UI thread.
	 */
	void showMessage(String message) {
		// Message 0 carries the text; handler shows it on the UI thread.
		handler.obtainMessage(0, message).sendToTarget();
	}

	/**
	 * Called from WebMapLoadTask's thread with the track records; the page draws them on the UI
	 * thread.
	 */
	void showTrack(String result) {
		handler.obtainMessage(1, result).sendToTarget();
	}

	/**
	 * Records "Serialnumber,GpsTime,Lat,Lng,Speed" joined by ';' become the page's "lat,lng;..."
	 * track, drawn alone.
	 */
	void drawTrack(String records) {
		StringBuilder track = new StringBuilder();
		// A record needs more than three fields to count; for example, "A,t,22.5,114.0,0" adds
		// "22.5,114.0", and a shorter record is skipped.
		for (String record : records.split(";")) {
			String[] fields = record.split(",");
			if (fields.length > 3) {
				// A ';' is added only between points, never at the start or end.
				if (track.length() > 0)
					track.append(';');
				track.append(fields[2]).append(',').append(fields[3]);
			}
		}
		// The track goes into the script inside single quotes.
		runScript("clear();drawTrack('" + track + "')");
	}

	/**
	 * Marks the device's newest position, replacing what the page showed.
	 */
	void addMarker(String title) {
		// The offset coordinates are used for the marker, and deviceLocation must already be set.
		runScript("clear();addMarker(" + GlobalConfig.deviceLocation.getOffsetLat() + ","
				+ GlobalConfig.deviceLocation.getOffsetLng() + ",'" + title + "')");
	}

	/**
	 * In history mode the page draws the trail gathered so far; realtime shows the marker alone.
	 */
	void refreshMap() {
		// Modes 1 and 3 add nothing here, so the page keeps just the marker or the searched track.
		if (mode == 2) {
			StringBuilder track = new StringBuilder();
			for (LatLng point : points) {
				if (track.length() > 0)
					track.append(';');
				track.append(point.latitude).append(',').append(point.longitude);
			}
			// No clear() here, so the trail is drawn over the marker that addMarker just placed.
			runScript("drawTrack('" + track + "')");
		}
	}

	/**
	 * After the page has loaded: the device's last known position, if there is one yet.
	 */
	void showLastLocation() {
		if (GlobalConfig.deviceLocation != null) {
			// addMarker clears the page first, so the trail from refreshMap is drawn after it and
			// stays visible.
			addMarker(getString(R.string.currentLocation));
			refreshMap();
		}
	}

	private void runScript(String script) {
		// A javascript: URL runs the script in the page already loaded instead of going to a new
		// page.
		webView.loadUrl("javascript:" + script);
	}
}
