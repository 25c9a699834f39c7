/*
 * Shows one selected device on an AMap map and switches between live polling, history and a
 * playback mode that starts from a chosen time range. The selected device is read from the shared
 * GlobalConfig.deviceLocation, and most actions stop with a toast when it is null. Helper timer
 * tasks and listeners are built with this activity and work on its package-visible fields, such as
 * the map, the markers, trail and the time strings. Route results come back through routeHandler.
 * onResume starts polling and location updates, and onPause clears the map and stops both, so the
 * map is rebuilt each time the screen returns.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.maputil.RouteOverlay2;
import com.evvalia.android.maputil.SearchConfig;
import com.evvalia.android.maputil.ToastUtil;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.view.date.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;

/**
 * 高德地图
 */
public class CopyOfgaodeMapActivity extends FragmentActivity implements
		AMapLocationListener, AMap.InfoWindowAdapter,
		OnMarkerClickListener, OnRouteSearchListener {
	LinearLayout mapContainer;
	AMap map;
	Marker deviceMarker;// 设备标志

	Route route;
	List<Route> routes;
	int retryCount = 0;

	private GeocodeSearch geocodeSearch;
	/**
	 * Built at construction and attached to geocodeSearch in onCreate. If GeocodeSearch fails to
	 * build, it stays unattached.
	 */
	private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new ReverseGeocodeListener(this);
	Marker playbackMarker;
	/**
	 * Reassigned each time the playback popup is built, so fillTimeInputs always writes into the
	 * pair from the most recent popup.
	 */
	EditText startTimeInput, endTimeInput;
	/**
	 * Both hold text in the form yyyy-MM-dd HH:mm:ss, written by fillTimeInputs.
	 */
	protected String startTime;
	protected String endTime;

	private ImageButton refreshButton;
	TextView addressView;
	ProgressBar progressBar;
	TextView progressText;
	LinearLayout toolbar;
	LinearLayout infoPanel;
	PopupWindow layerPopup;
	ImageButton zoomInButton;
	ImageButton zoomOutButton;
	/**
	 * Camera zoom used by drawDeviceMarker. It starts at 14.
	 */
	float zoomLevel = 14f;
	private PowerManager powerManager;
	/**
	 * Created at the end of onCreate, acquired in onResume and released in onPause. A wake lock
	 * counts its acquires by default, so each acquire needs its matching release.
	 */
	private WakeLock wakeLock;

	private Button realtimeButton;
	private Button historyButton;
	private Button playbackButton;

	Device device;

	private View.OnClickListener refreshListener = new RefreshClickListener(this);

	Handler progressHandler = new ProgressHandler(this);
	/**
	 * Polls the device every 15 seconds while in a polling mode. clearTracking cancels it and sets
	 * it to null. refreshTimer is separate and is cancelled only by startRefreshTimer or
	 * onDestroy.
	 */
	public Timer timer;
	public Timer refreshTimer;
	ProgressDialog progressDialog;

	/**
	 * Builds a new popup on each call, rebinding startTimeInput and endTimeInput to the new
	 * layout.
	 */
	private PopupWindow createPlaybackPopup(Context context) {
		PopupWindow mPopWindow = new PopupWindow(context);
		LayoutInflater li = LayoutInflater.from(this);
		View layout = li.inflate(R.layout.playback_popup, null);
		mPopWindow.setContentView(layout);
		mPopWindow.setAnimationStyle(R.style.PopupAnimation);
		TextView tv = (TextView) layout.findViewById(R.id.tv_device_name);

		// With no device selected, the label falls back to the generic monitor string.
		if ((GlobalConfig.deviceLocation != null)) {
			tv.setText(GlobalConfig.deviceLocation.getDeviecName());
		} else
			tv.setText(getResources().getString(R.string.monitor));
		startTimeInput = (EditText) layout
				.findViewById(R.id.tv_popupwindow_startdate);

		endTimeInput = (EditText) layout
				.findViewById(R.id.tv_popupwindow_enddate);

		Button btnRange12Hours = (Button) layout
				.findViewById(R.id.button_range_12_hours);
		Button btnRange24Hours = (Button) layout
				.findViewById(R.id.button_range_24_hours);
		Button btnLoadData = (Button) layout.findViewById(R.id.button_loaddata);

		// the two time fields open the date wheel
		startTimeInput.setOnClickListener(popupClickListener);
		endTimeInput.setOnClickListener(popupClickListener);
		btnRange12Hours.setOnClickListener(popupClickListener);
		btnRange24Hours.setOnClickListener(popupClickListener);
		btnLoadData.setOnClickListener(popupClickListener);

		mPopWindow.setWidth(LayoutParams.WRAP_CONTENT);
		mPopWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// Must come after the two time fields are looked up above, because fillTimeInputs writes
		// into them.
		fillTimeInputs();
		mPopWindow.setFocusable(true);
		mPopWindow.setTouchable(true);
		mPopWindow.setOutsideTouchable(true);
		// A PopupWindow only dismisses on an outside touch when it has a background drawable, so
		// the empty drawable is needed for setOutsideTouchable to work.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		return mPopWindow;
	}

	/**
	 * One listener instance serves all five popup controls. Field initializers run before
	 * onCreate, so it exists before any popup is built.
	 */
	private View.OnClickListener popupClickListener = new DateRangeClickListener(this);

	// 在轨迹点上添加标记
	Marker addTrackMarker(LatLng position) {
		// Returns null when the map is not available, so callers must handle a null marker.
		Marker marker = null;
		if (map != null) {
			String title = getResources().getString(R.string.track_point);
			marker = map.addMarker(new MarkerOptions()
					.position(position)
					.title(title)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
							.decodeResource(getResources(),
									R.drawable.ic_track_point))));
		}
		return marker;
	}

	/**
	 * radius is in metres. Nothing is done when map is null. The circle is not kept in a field, so
	 * only map.clear removes it.
	 */
	void drawCircle(LatLng center, double radius) {
		if (map != null) {
			CircleOptions ciOpt = new CircleOptions();
			ciOpt.center(center);
			ciOpt.radius(radius);// 设置半径（单位m）
			ciOpt.strokeColor(Color.RED);// 描边的颜色 :A---透明度（FF=100%），R----红，G---绿,B---蓝
			// An alpha of 127 out of 255 gives a fill that is about half transparent.
			ciOpt.fillColor(Color.argb(127, 255, 204, 153));// 设置圆形的填充颜色
			ciOpt.strokeWidth(3.0f);

			map.addCircle(ciOpt);
		}

	}

	// 发送设备指令，设防时在地图上画出围栏
	void sendCommand(String command) {
		// Fence radius in metres, used when device details have not been loaded.
		int width = 500;
		Map params = new HashMap();
		// Checked before any params are built, since every value below comes from the selected
		// device.
		if (GlobalConfig.deviceLocation == null) {
			showToast(getString(R.string.remind_select_device));
			return;
		}
		params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		params.put("Type", "0");
		// The request always sends width "0". The radius from device only affects the circle drawn
		// on this map.
		params.put("width", "0");
		LatLng center = new LatLng(
				GlobalConfig.deviceLocation.getOffsetLat(),
				GlobalConfig.deviceLocation.getOffsetLng());
		// device may still be null, for example before its details arrive. In that case the radius
		// stays at 500.
		if (device != null) {
			width = device.getGF_Width();
		}
		ApiClient.sendCommand(command, params);
		// Only the "SheFang" command draws a fence. The circle is drawn straight after sendCommand
		// returns.
		if ("SheFang".equals(command)) {
			drawCircle(center, width);
		}
	}

	/**
	 * The tab handlers set 1 for realtime and 2 for history. The playback paths leave it
	 * unchanged, and startRealtimeTimer does not poll when it is 3.
	 */
	public int mode = 1;

	private void startRealtimeTimer() {
		if (mode != 3) {
			// A new Timer is made without cancelling an old one. btn_click and doClick run
			// clearTracking first, and onResume follows onPause, which also clears, so only one
			// poller runs.
			timer = new Timer();
			DeviceLocationPollTask dlt = new DeviceLocationPollTask(this);
			// A delay of 0 polls at once, then every 15000 ms. The task runs on the timer's own
			// thread, not the UI thread.
			timer.schedule(dlt, 0, 15000);
		}
	}

	/**
	 * Cancels but keeps the reference. Any exception is ignored, including the one thrown when
	 * timer is null.
	 */
	final void stopRealtimeTimer() {
		try {
			timer.cancel();
		} catch (java.lang.Exception e) {

		}
	}

	/**
	 * Removes every overlay from the map, including fence circles, markers and the route line. It
	 * drops the marker references so they are added again, empties trail and stops polling.
	 * refreshTimer is left running.
	 */
	private void clearTracking() {
		map.clear();
		deviceMarker = null;
		playbackMarker = null;
		routeLine = null;
		trail.clear();
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Adds a new marker on each call, at the device's offset coordinates, then moves the camera to
	 * it. Any failure is swallowed, and deviceMarker keeps its previous value.
	 */
	private void drawDeviceMarker() {
		if (GlobalConfig.deviceLocation != null) {

			try {
				LatLng p = new LatLng(
						GlobalConfig.deviceLocation.getOffsetLat(),
						GlobalConfig.deviceLocation.getOffsetLng());

				BitmapDescriptor b = BitmapDescriptorFactory
						.fromResource(R.drawable.futureman);
				MarkerOptions ma = new MarkerOptions()
						.position(p)
						.title(GlobalConfig.deviceLocation.getDeviecName())
						.icon(b);
				deviceMarker = map.addMarker(ma);

				deviceMarker.setPosition(p);
				deviceMarker.setTitle(GlobalConfig.deviceLocation
						.getDeviecName());
				// Uses the current zoomLevel, which starts at 14.
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(p,
						zoomLevel));
			} catch (Exception e) {
			}
		}
	}

	Polyline routeLine = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the window is visible, in addition to the wake lock taken in
		// onResume.
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_map);

		// If any step throws, the rest of this block is skipped and its later fields stay null.
		// locationManager is then null as well, so requestLocation and onDestroy do nothing with
		// it.
		try {
			realtimeButton = (Button) findViewById(R.id.realtime);
			historyButton = (Button) findViewById(R.id.history);
			playbackButton = (Button) findViewById(R.id.playback);

			historyButton.setBackgroundResource(R.drawable.ic_btn_history);
			realtimeButton.setBackgroundResource(R.drawable.ic_btn_realtime_selected);
			playbackButton.setBackgroundResource(R.drawable.ic_btn_playback);

			map = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			mapContainer = (LinearLayout) findViewById(R.id.MapContainer);
			zoomInButton = (ImageButton) findViewById(R.id.zoomIn);
			zoomInButton.setOnClickListener(new MapLayerOneToggleListener(this));

			zoomOutButton = (ImageButton) findViewById(R.id.zoomOut);
			zoomOutButton.setOnClickListener(new MapLayerTwoToggleListener(this));

			// onMarkerClick returns false, so the map's default click handling runs and shows the
			// window built by getInfoWindow.
			map.setOnMarkerClickListener(this);
			map.setInfoWindowAdapter(this);
			map.setOnMapClickListener(new MapClickHideInfoListener(this));

			map.setOnCameraChangeListener(new CameraZoomListener(this));

			drawDeviceMarker();

			progressBar = (ProgressBar) findViewById(R.id.progBar);
			progressText = (TextView) findViewById(R.id.lblProgress);
			refreshButton = (ImageButton) findViewById(R.id.refresh);
			toolbar = (LinearLayout) findViewById(R.id.Toolbar);
			infoPanel = (LinearLayout) findViewById(R.id.InfoPanel);
			refreshButton.setOnClickListener(refreshListener);

			// On failure geocodeSearch stays null and setup continues.
			try {
				geocodeSearch = new GeocodeSearch(this);
				geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
			} catch (java.lang.Exception e) {

			}

			// Device details are fetched only when a device is already selected.
			if ((GlobalConfig.deviceLocation != null)) {
				new DeviceDetailTask(this).execute();

			} else {
				Toast.makeText(getApplicationContext(),
						R.string.remind_select_device, Toast.LENGTH_LONG)
						.show();
			}

			// Only created here. Updates start in requestLocation, called from onResume, which
			// runs after onCreate.
			locationManager = LocationManagerProxy.getInstance(this); // 初始化定位
			ActivityCollector.getInstance().addActivity(this);
		} catch (Exception e) {
		}

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// Created outside the try block, so onResume and onPause still find a wake lock even when
		// setup failed.
		wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

	}

	@Override
	protected void onDestroy() {
		// destroy定位相关
		try {
			// Updates are removed before the proxy is destroyed. Setting the field to null
			// afterwards makes later requestLocation calls do nothing.
			if (locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			locationManager = null;
		} catch (Exception e) {

		}
		// The route refresh started from the layer popup ends with the screen.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}

		super.onDestroy();
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows an indeterminate dialog, then loads the track on a new thread with the two times
	 * passed as they are. Cancelling the dialog only dismisses it, and the thread keeps running.
	 */
	void loadDataAsync(String stime, String etime) {
		progressDialog = ProgressDialog.show(
				this,
				getResources().getString(R.string.activity_progressdialog_title),
				getResources().getString(R.string.activity_progressdialog_description),
				true);
		progressDialog.setCancelable(true);
		Thread devTrackThread = new Thread(new DeviceTrackLoader(this, stime,
				etime));
		devTrackThread.start();

	}

	/**
	 * map.clear also removes fences, track points and the route line. Only the device marker is
	 * drawn again.
	 */
	public final void redrawDevice() {
		if (map != null) {
			map.clear();
			drawDeviceMarker();
		}
	}

	/**
	 * Handles the btn_realtime, btn_history and btn_playback ids, which are different from those
	 * handled by doClick. All three tabs are reset, then only the pressed one is highlighted.
	 * Playback leaves mode as it was.
	 */
	public void btn_click(View view) {
		if (GlobalConfig.deviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.remind_select_device,
					Toast.LENGTH_LONG).show();
		} else {
			clearTracking();
			Button realTimeBtn = (Button) findViewById(R.id.btn_realtime);
			Button historyBtn = (Button) findViewById(R.id.btn_history);
			Button playbackBtn = (Button) findViewById(R.id.btn_playback);

			realTimeBtn.setBackgroundResource(R.drawable.btn_tab_normal);
			historyBtn.setBackgroundResource(R.drawable.btn_tab_normal);
			playbackBtn.setBackgroundResource(R.drawable.btn_tab_normal);

			if (view.getId() == R.id.btn_realtime) {
				mode = 1;
				realTimeBtn.setBackgroundResource(R.drawable.btn_tab_selected);
				startRealtimeTimer();
				return;
			}
			if (view.getId() == R.id.btn_history) {
				mode = 2;
				historyBtn.setBackgroundResource(R.drawable.btn_tab_selected);
				startRealtimeTimer();
				return;
			}
			if (view.getId() == R.id.btn_playback) {
				playbackBtn.setBackgroundResource(R.drawable.btn_tab_selected);
				// The popup is anchored to the top right, offset 20 px in and 130 px down.
				playbackPopup = createPlaybackPopup(getApplicationContext());
				playbackPopup.showAtLocation(view, Gravity.RIGHT
						| Gravity.TOP, 20, 130);
				return;
			}

		}
	}

	public void btn_return(View view) {
		finish();
	}

	// 每两分钟执行一次刷新任务

	protected final void startRefreshTimer() {
		// Cancelling first means only one refresh task runs at a time. A cancelled Timer cannot
		// schedule again, so a new one is made.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (refreshTimer == null) {
			refreshTimer = new Timer();
		}

		RefreshTimerTask task = new RefreshTimerTask(this);
		// The first refresh runs at once, then every 120000 ms, which is two minutes.
		refreshTimer.schedule(task, 0, 120000);
	}

	/**
	 * Any view other than realtime or history is treated as playback. The tabs switch and the map
	 * clears before the device check, so with no device the new tab shows with nothing polling.
	 */
	public void doClick(View view) {

		realtimeButton.setBackgroundResource(R.drawable.ic_btn_realtime);
		historyButton.setBackgroundResource(R.drawable.ic_btn_history);
		playbackButton.setBackgroundResource(R.drawable.ic_btn_playback);

		clearTracking();

		if (view.getId() == R.id.realtime) {
			mode = 1;
			realtimeButton.setBackgroundResource(R.drawable.ic_btn_realtime_selected);
		} else if (view.getId() == R.id.history) {
			mode = 2;
			historyButton.setBackgroundResource(R.drawable.ic_btn_history_selected);
		} else {
			playbackButton.setBackgroundResource(R.drawable.ic_btn_playback_selected);
			doPlayBack(playbackButton);
			return;
		}

		if (GlobalConfig.deviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.remind_select_device,
					Toast.LENGTH_LONG).show();
		} else {

			startRealtimeTimer();
		}
	}

	private ImageView mapTypeIcon;

	/**
	 * Builds a new layer popup on each call. The satellite icon reflects the map type at the
	 * moment the popup opens, and one layerListener serves every control. The popup is kept in
	 * layerPopup.
	 */
	public void doImageViewClick(View view) {
		Context mContext = getApplicationContext();
		PopupWindow mPopWindow = new PopupWindow(mContext);
		LayoutInflater li = LayoutInflater.from(this);
		View layout = li.inflate(R.layout.map_layer_popup, null);
		mPopWindow.setContentView(layout);
		mPopWindow.setAnimationStyle(R.style.PopupAnimation);
		LinearLayout fuqu = (LinearLayout) layout.findViewById(R.id.mapctrole_bt_position);
		LinearLayout sanwei = (LinearLayout) layout.findViewById(R.id.mapctrole_bt_chefang);
		LinearLayout shishi = (LinearLayout) layout.findViewById(R.id.mapctrole_bt_refresh);
		LinearLayout jieyu = (LinearLayout) layout.findViewById(R.id.mapctrole_bt_query);
		LinearLayout weixing = (LinearLayout) layout.findViewById(R.id.mapctrole_bt_satellite);

		weixing.setOnClickListener(layerListener);
		mapTypeIcon = (ImageView) layout.findViewById(R.id.weixing_image);

		if (map.getMapType() == AMap.MAP_TYPE_SATELLITE)
			mapTypeIcon.setImageResource(R.drawable.weixing_hovered);
		else
			mapTypeIcon.setImageResource(R.drawable.btn_weixing);

		fuqu.setOnClickListener(layerListener);
		sanwei.setOnClickListener(layerListener);
		shishi.setOnClickListener(layerListener);
		jieyu.setOnClickListener(layerListener);

		weixing.setOnClickListener(layerListener);
		mPopWindow.setWidth(LayoutParams.WRAP_CONTENT);
		mPopWindow.setHeight(LayoutParams.WRAP_CONTENT);
		fillTimeInputs();
		mPopWindow.setFocusable(true);
		mPopWindow.setTouchable(true);
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		layerPopup = mPopWindow;
		layerPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * Fills a five-hour window that ends at the device's GPS time. For example, a GPS time of
	 * 14:30:00 gives a start of 09:30:00, and 03:00:00 gives 22:00:00 on the previous day. With a
	 * missing device or a time that cannot be parsed, nothing changes. If the text fields are
	 * null, startTime and endTime are set before the exception stops the method.
	 */
	private void fillTimeInputs() {
		try {
			String utcTime = GlobalConfig.deviceLocation.getGpsTime();
			SimpleDateFormat utcFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			Date end = utcFormat.parse(utcTime);
			// 5 * 3600 * 1000 is 18,000,000 ms, which fits in an int.
			Date start = new Date(end.getTime() - (5 * 3600 * 1000)); // minus 5 hours
			endTime = utcTime;
			startTime = utcFormat.format(start);

			endTimeInput.setText(endTime);
			startTimeInput.setText(startTime);
		} catch (java.lang.Exception e) {
		}
	}

	/**
	 * Clears the map before opening the popup, so polling has stopped while a range is picked.
	 */
	public void doPlayBack(View view) {
		if (GlobalConfig.deviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.remind_select_device,
					Toast.LENGTH_LONG).show();
		} else {
			clearTracking();
			playbackPopup = createPlaybackPopup(getApplicationContext());
			playbackPopup.showAtLocation(view, Gravity.RIGHT
					| Gravity.TOP, 20, 130);
		}
	}

	@Override
	protected void onResume() {
		// The wake lock is taken first, then polling starts, and location updates are requested
		// after super.onResume.
		wakeLock.acquire();
		startRealtimeTimer();
		super.onResume();
		requestLocation();
	}

	@Override
	protected void onStop() {
		// onPause has usually already cancelled timer and set it to null. The exception catch in
		// stopRealtimeTimer covers that case.
		stopRealtimeTimer();
		super.onStop();
	}

	@Override
	protected void onPause() {
		// Pairs with the acquire in onResume. The map is cleared here, so every resume rebuilds it
		// from fresh polls.
		wakeLock.release();
		clearTracking();
		// 移除定位请求
		try {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
			}
		} catch (Exception e) {

		}
		super.onPause();
	}

	/**
	 * The three RouteSearch callbacks are empty. Routes are computed instead by
	 * Route.calculateRoute on the thread started in onLocationChanged.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

	}

	// 地图定位功能相关

	/**
	 * 定位管理
	 */
	private LocationManagerProxy locationManager = null;

	/**
	 * Asks for network fixes at most every 5000 ms and only after the device moves 10 m or more.
	 * It does nothing until locationManager has been created.
	 */
	public final void requestLocation() {

		try {
			if (locationManager != null) {

				// 每隔5秒发起一次定位请求，最小距离10米
				locationManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork,
						5000L, 10f, this);
			}
		} catch (java.lang.Exception e) {
		}
	}

	PopupWindow playbackPopup;

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		if (loc != null) {
			try {
				Double geoLat = loc.getLatitude();
				Double geoLng = loc.getLongitude();
				SearchConfig.currentLocation = new LatLng(geoLat, geoLng);

				Bundle locBundle = loc.getExtras();
				if (locBundle != null) {
					SearchConfig.cityCode = locBundle.getString("citycode");
				}

				if (routePending) {
					// routePending is true here, so this sets it to false. A later fix therefore
					// does not start a second search until the flag is set again.
					routePending = !routePending;

					if (GlobalConfig.deviceLocation != null) {
						if (SearchConfig.currentLocation != null) {
							LatLonPoint fromPoint = new LatLonPoint(
									SearchConfig.currentLocation.latitude,
									SearchConfig.currentLocation.longitude);
							LatLonPoint toPoint = new LatLonPoint(
									GlobalConfig.deviceLocation.getOffsetLat(),
									GlobalConfig.deviceLocation.getOffsetLng());

							routeSearch = new RouteSearch(this);
							routeSearch.setRouteSearchListener(this);
							final Route.FromAndTo fromTo = new Route.FromAndTo(
									fromPoint, toPoint);
							// The route is calculated off the UI thread, as it asks the network.
							new Thread(new Runnable() {
								public void run() {
									try {
										// Results reach the UI through routeHandler: 2002 means routes
										// were found, and 2004 carries the error message in obj.
										routes = Route.calculateRoute(CopyOfgaodeMapActivity.this, fromTo, 23);
										// An empty or null result sends no message, so the UI is
										// not told about it.
										if (routes != null && routes.size() > 0) {
											routeHandler.sendMessage(Message.obtain(
													routeHandler, 2002));
										}
									} catch (AMapException e) {
										Message msg = new Message();
										msg.what = 2004;
										msg.obj = e.getErrorMessage();
										routeHandler.sendMessage(msg);
									}
								}
							}).start();
						} else {
							ToastUtil.show(getApplicationContext(),
									getString(R.string.remind_current_loc_err));
						}
					} else {
						// With no device selected the request is dropped. Because routePending is
						// already false, it must be set again before another search can start.
						ToastUtil.show(getApplicationContext(),
								getString(R.string.activity_dailybox_delete_box_error));
					}
				}
			} catch (Exception e) {
			}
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

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false keeps the map's default click behaviour.
		return false;
	}

	@Override
	public View getInfoContents(Marker marker) {

		// getInfoWindow always returns a view, so the map does not use this method.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Builds the window from the selected device, whichever marker was clicked. addressView
		// then points at the text view of the most recent window.
		View view = getLayoutInflater().inflate(
				R.layout.item_map_title_host_address, null);

		TextView tv_device_title = ((TextView) view
				.findViewById(R.id.tv_device_title));
		ImageView iv_action = (ImageView) view.findViewById(R.id.iv_action);

		tv_device_title.setText(getString(R.string.activity_detail_serial)
				+ GlobalConfig.deviceLocation.getSerialnumber());

		TextView tv_gps_time = (TextView) view.findViewById(R.id.tv_gps_time);
		addressView = (TextView) view.findViewById(R.id.tv_current_address);

		addressView.setText(GlobalConfig.deviceLocation.getAddress());
		tv_gps_time.setText(GlobalConfig.deviceLocation.getGpsTime());

		// The width is in pixels.
		addressView.setWidth(200);

		iv_action.setOnClickListener(new ShowActionDialogClickListener(this));

		return view;
	}

	RouteOverlay2 locationCache;

	private RouteSearch routeSearch;
	private View.OnClickListener layerListener = new MapControlClickListener(this);

	/**
	 * Points collected for a track. clearTracking empties the list.
	 */
	protected List<LatLng> trail = new ArrayList<LatLng>();

	LatLng lastPosition;

	protected Queue<LatLng> pendingPoints;
	protected WheelMain wheelPicker;

	/**
	 * Set when a route is wanted. It is used up by the next location fix in onLocationChanged.
	 */
	protected boolean routePending = false;

	/**
	 * Receives the 2002 and 2004 messages that the route thread in onLocationChanged posts.
	 */
	private Handler routeHandler = new RouteMessageHandler(this);

}
