/*
 * Shows one device on an AMap map and keeps its position fresh with a polling timer. It can also
 * open a popup for picking a time range for a track query. onCreate wires the map listeners and,
 * when GlobalConfig.deviceLocation is set, places a marker there and animates the camera to it.
 * onResume starts a Timer that runs SecondDeviceLocationPollTask every 10 seconds; onStop cancels
 * it, and onPause clears the map and track state. btn_click switches the tracking mode after
 * clearing everything first. The helper listeners, handlers and loader all receive this activity
 * and share its map, markers, trackPoints, refreshTimer and trackMode.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Timer;

/**
 * 设备定位轨迹信息获取及显示
 */
public class CopyOfgaodeMapActivity1 extends FragmentActivity implements AMap.InfoWindowAdapter,
		AMap.OnMarkerClickListener {
	/**
	 * Assigned once in onCreate from the map fragment; clearTrack calls it without a null check,
	 * so it relies on onCreate having run.
	 */
	AMap map;
	/**
	 * Marker references are set to null by clearTrack, because map.clear() has already removed the
	 * markers they point to.
	 */
	Marker deviceMarker;
	Marker startMarker;
	Marker endMarker;

	/**
	 * Holds the last popup built by btn_click, so it can still be reached after the local variable
	 * goes out of scope.
	 */
	PopupWindow popupWindow;
	DateTimePickerDialog startDatePicker;
	DateTimePickerDialog endDatePicker;
	/**
	 * Both time views live inside the popup and are reassigned each time btn_click builds it;
	 * until then they are null.
	 */
	TextView localTimeView;
	TextView gpsTimeView;
	protected String localTime;
	protected String gpsTime;
	LinearLayout leftPanel;
	LinearLayout rightPanel;

	ProgressDialog progressDialog;
	/**
	 * Zoom level used when the camera is first centred on the device in onCreate.
	 */
	float zoomLevel = 14.0f;
	Polyline trackLine = null;
	protected List<LatLng> trackPoints = new ArrayList<LatLng>();
	protected Queue<LatLng> pendingPoints;
	LatLng lastPosition;
	TextView titleView;
	private ImageButton locateButton;
	ProgressBar progressBar;

	/**
	 * Each listener and handler receives this activity, so it can read and change the fields
	 * above.
	 */
	private OnClickListener locateClickListener = new SecondMapControlClickListener(this);
	Handler refreshHandler = new SecondMapProgressHandler(this);

	private OnClickListener popupClickListener = new PoiSearchClickListener(this);

	/**
	 * 在指定位置添加带标题的轨迹标记
	 */
	Marker addTrackMarker(LatLng position) {
		// Returns null when the map is not yet available, so callers must handle a missing marker.
		Marker marker = null;
		if (map != null) {
			String title = getResources().getString(R.string.track_point);
			marker = map.addMarker(new MarkerOptions().position(position).title(title)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
							R.drawable.ic_track_point))));
		}
		return marker;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the map fragment can be found by id.
		setContentView(R.layout.second_map);		
		startDatePicker = new DateTimePickerDialog(this, new StartTimeListener(this));
		startDatePicker.setIs24Hour(true);
		startDatePicker.setCalendar(Calendar.getInstance());

		endDatePicker = new DateTimePickerDialog(this, new EndTimeListener(this));
		// The end picker uses a 12-hour clock, while the start picker uses 24-hour.
		endDatePicker.setIs24Hour(false);
		endDatePicker.setCalendar(Calendar.getInstance());
		
		
		map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
		map.setOnMarkerClickListener(this);
		map.setInfoWindowAdapter(this);
		map.setOnMapClickListener(new MapClickListener(this));
		
		map.setOnCameraChangeListener(new CameraChangeListener(this));

		// With no device location, no marker is added: deviceMarker stays null and the camera
		// keeps its default position.
		if (GlobalConfig.deviceLocation != null) {
			// Uses the offset coordinates for both marker position and camera target.
			LatLng latlng = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(),
					GlobalConfig.deviceLocation.getOffsetLng());
			BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.maker);
			MarkerOptions basicMarkerOptions = new MarkerOptions()
			.position(latlng).title(GlobalConfig.deviceLocation.getDeviecName()).icon(bmp);
			deviceMarker = map.addMarker(basicMarkerOptions);
			deviceMarker.setPosition(latlng);
			deviceMarker.setTitle(GlobalConfig.deviceLocation.getDeviecName());

			CameraUpdate cameraUpdate =
					CameraUpdateFactory.newLatLngZoom(latlng, zoomLevel);
			map.animateCamera(cameraUpdate);
		}
	
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		titleView = (TextView) this.findViewById(R.id.title_main);
		locateButton = (ImageButton) this.findViewById(R.id.imageBtnLocate);
		leftPanel = (LinearLayout) this.findViewById(R.id.left_panel);
		rightPanel = (LinearLayout) this.findViewById(R.id.right_panel);
		locateButton.setOnClickListener(locateClickListener);
		ActivityCollector.getInstance().addActivity(this);		
	}

	protected void onPause() {
		// clearTrack also cancels the timer, so polling stops on pause as well as on stop.
		clearTrack();
		super.onPause();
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
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	protected void onResume() {
		// Each resume builds a new Timer; the previous one was already cancelled and nulled by
		// onPause.
		startRefresh();
		super.onResume();
	}

	@Override
	protected void onStop() {
		this.stopRefresh();
		super.onStop();
	}

	/**
	 * 用于刷新跟踪点的计时器
	 */
	public Timer refreshTimer;

	int counter = 0;
	/**
	 * btn_click sets 1 or 2; startRefresh schedules polling for any value except 3.
	 */
	public int trackMode = 1;

	/**
	 * 停止刷新地图上的跟踪点
	 */
	final void stopRefresh() {
		try {
			// The message is sent before the cancel, so the handler still receives it when
			// refreshTimer is null and the cancel throws.
			refreshHandler.sendEmptyMessage(2);
			refreshTimer.cancel();
		} catch (Exception e) {
		}
	}

	/**
	 * 开始启动定时器，刷新设备的位置
	 */
	private void startRefresh() {
		// Mode 3 starts no timer, so no polling runs.
		if (trackMode == 3) {

		} else {
			refreshTimer = new Timer();
			SecondDeviceLocationPollTask poll = new SecondDeviceLocationPollTask(this);
			// Delay 0 and period 10000 ms give one poll at once and then one every 10 seconds, all
			// on the Timer's own background thread.
			refreshTimer.schedule(poll, 0, 10000);
		}
	}

	/**
	 * 清除轨迹信息，清除地图上的静态点
	 */
	private void clearTrack() {
		// Removes every marker and polyline, which is why the references are set to null just
		// after.
		map.clear();
		deviceMarker = null;
		startMarker = null;
		endMarker = null;
		trackLine = null;
		trackPoints.clear();
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 根据GPS返回的日期，更新弹出框中的时间信息
	 */
	private void updateTimes() {
		try {
			String gpsStr = GlobalConfig.deviceLocation.getGpsTime();
			SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
			Date gpsDate = fm.parse(gpsStr);
			// Subtracts 3600 * 5 * 1000 = 18,000,000 ms, i.e. five hours. A GPS time of 12:00:00
			// becomes 07:00:00, and 03:00:00 becomes 22:00:00 on the previous day.
			Date localDate = new Date(gpsDate.getTime() - (3600 * 5 * 1000));
			this.gpsTime = gpsStr;
			localTime = fm.format(localDate);
			this.gpsTimeView.setText(this.gpsTime);
			this.localTimeView.setText(localTime);
		} catch (Exception e) {
		}
	}

	final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * 向服务器提交后台查询请求
	 */
	final void submitRequest(String start, String end) {
		progressDialog = ProgressDialog.show(this,
				getResources().getString(R.string.query_device_data),
				getResources().getString(R.string.query_device_data_hint), true);
		// The dialog is indeterminate and can be cancelled by the user; cancelling it does not
		// stop the loader thread.
		progressDialog.setCancelable(true);
		// The track load runs off the UI thread with the chosen start and end strings.
		Thread thread = new Thread(new SecondDeviceTrackLoader(this,start, end));
		thread.start();
	}

	public void btn_click(View view) {
		if (GlobalConfig.deviceLocation == null) {
			Toast.makeText(this.getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG)
					.show();
		} else {
			// Every mode change first stops polling and empties the map.
			this.clearTrack();
			Button btn1 = (Button) findViewById(R.id.btnreal);
			Button btn2 = (Button) findViewById(R.id.btnhis);
			Button btn3 = (Button) findViewById(R.id.btnrep);
			// All three buttons are reset to the plain background, then only the clicked one is
			// highlighted.
			btn1.setBackgroundResource(R.drawable.keyu_setting_library_table_bg);
			btn2.setBackgroundResource(R.drawable.keyu_setting_library_table_bg);
			btn3.setBackgroundResource(R.drawable.keyu_setting_library_table_bg);
			if (view.getId() == R.id.btnreal) {
				trackMode = 1;
				btn1.setBackgroundResource(R.drawable.keyu_setting_library_table_bg_blue);
				startRefresh();
			} else if (view.getId() == R.id.btnhis) {
				trackMode = 2;
				btn2.setBackgroundResource(R.drawable.keyu_setting_library_table_bg_blue);
				this.startRefresh();
			} else if (view.getId() == R.id.btnrep) {
				// This branch leaves trackMode unchanged and starts no timer, so after clearTrack
				// nothing polls until the next resume or mode click.
				btn3.setBackgroundResource(R.drawable.keyu_setting_library_table_bg_blue);
				Context mContext = getApplicationContext();
				PopupWindow popupWindow = new PopupWindow(mContext);
				LayoutInflater li = LayoutInflater.from(this);
				View view2 = li.inflate(R.layout.poppiwindow,null);
				popupWindow.setContentView(view2);
				popupWindow.setAnimationStyle(R.style.AnimBottom);
				TextView deviceNameTextView = (TextView) view2
						.findViewById(R.id.textViewDeviceInner);
				if (GlobalConfig.deviceLocation != null) {
					deviceNameTextView.setText(GlobalConfig.deviceLocation.getDeviecName());
				} else {
					deviceNameTextView.setText(getResources().getString(R.string.current_device_null));
				}
				localTimeView = (TextView) view2.findViewById(R.id.localTimeTextView);
				gpsTimeView = (TextView) view2.findViewById(R.id.gpsTimeTextView);

				Button startDateTimeButton = (Button) view2.findViewById(R.id.searchStartDateTime);
				Button endDateTimeButton = (Button) view2.findViewById(R.id.searchEndDateTime);
				Button submitButton = (Button) view2.findViewById(R.id.submitButton);

				startDateTimeButton.setOnClickListener(popupClickListener);
				endDateTimeButton.setOnClickListener(popupClickListener);
				submitButton.setOnClickListener(popupClickListener);

				popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
				popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
				// Must run after the two time views are looked up, since it writes into them.
				this.updateTimes();
				final WindowManager.LayoutParams params = this.getWindow().getAttributes();
				// alpha 0.0f makes the activity window fully transparent behind the popup, until it closes.
				params.alpha = 0.0f; // 设置透明度
				this.getWindow().setAttributes(params);
				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					public void onDismiss() {
						params.alpha = 1.0f;
						getWindow().setAttributes(params);
					}
				});
				popupWindow.setFocusable(true);
				popupWindow.setTouchable(true);
				popupWindow.setOutsideTouchable(true);
				this.popupWindow = popupWindow;

				// Placed 20 px from the right and 130 px from the top of the window holding the
				// clicked button.
				popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 20,
						130);
			}
		}
	}

	
}
