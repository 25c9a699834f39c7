/*
 * Shows a Baidu map centred on the device's own position and can also mark one extra point passed
 * in the launching intent. onCreate starts the map manager and ties a route search object to its
 * listener. It then reads the intent extras and inflates the toolbar and route-input layouts. Next
 * it starts a location client that reports every 5000 ms into a location overlay, and adds a
 * hidden info bubble. The map manager is stopped and started with onPause and onResume. onDestroy
 * tears down the map view, location client, timer and manager, in that order. showMessage,
 * clearFirstFix, sendRefreshMessage, handler and several fields are package-visible, so the
 * listener, handler and timer objects built with this activity can reach them.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.android.R;
import com.evvalia.android.baidu.LocationOverlay;
import com.evvalia.android.baidu.MarkerOverlay;
import com.evvalia.android.baidu.MyLocationMapView;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.Timer;

public class FaXianDitu extends BaseActivity {

	private ImageView ivCallIcon;
	private Button btnNavigate;
	private Button btnSearchRoute;
	private Button btnFavorite;
	private ImageView ivBack;
	private ImageView ivLocate;
	private ImageView ivZoomIn;
	private ImageView ivZoomOut;
	private ImageView ivCompass;
	private ImageView ivSatellite;

	/**
	 * Static, so the value is shared by every instance and outlives this activity; nothing in this
	 * class assigns it.
	 */
	public static GeoPoint lastPoint;

	private BMapManager mapManager = null;

	MKSearch search;

	Bundle extras;
	private String[] pointInfo;

	LocationOverlay overlay;
	private LocationClient locationClient;
	private View toolbarView;
	private View searchView;

	private RelativeLayout panelTop;
	private RelativeLayout panelBottom;

	private ImageButton btnBack;
	MapView mapView;
	AutoCompleteTextView searchInput;

	private ImageButton btnClear;

	private ImageButton btnVoice;

	private Button btnSearch;

	private Button btnRoute;
	private Button btnConfirm;

	private ImageView ivLogo;

	private View divider;

	private ImageButton btnMyLocation;

	private EditText etStart;

	private EditText etEnd;

	private ImageView ivStart;

	private ImageView ivEnd;

	private ImageView ivSwap;

	LocationData locationData;

	private LocationListener locationListener = new LocationListener(this);

	private int state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 百度地图SDK初始化
		mapManager = new BMapManager(this);
		// The manager is initialised and started before setContentView, because the layout
		// inflated there holds the MapView that depends on it.
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();

		setContentView(R.layout.activity_findmap);

		// 百度地图路线搜索对象
		search = new MKSearch();
		// searchListener is declared further down, but field initialisers run before onCreate, so
		// it is already set here.
		search.init(mapManager, searchListener);

		extras = getIntent().getExtras();
		// Coordinates arrive in degrees and become integer microdegrees; for example, lat 39.915
		// gives 39.915 × 1E6 = 39915000, and the cast drops any fraction.
		if (extras != null && extras.getBoolean("show_point", false)) {
			String name = extras.getString("name");
			GeoPoint p = new GeoPoint((int) (extras.getDouble("lat") * 1E6),
					(int) (extras.getDouble("lng") * 1E6));
			pointItem = new OverlayItem(p, name, "");
		} else if (extras != null) {

			// When show_point is absent or false, the caller is expected to pass "which". For "0"
			// or "1", the keys name, phone, Lat and Lon must also be present, because each value
			// is read with toString.
			if (extras.getString("which").equals("0")
					|| extras.getString("which").equals("1")) {
				pointInfo = new String[5];
				pointInfo[0] = extras.get("name").toString();
				pointInfo[1] = extras.get("phone").toString();
				pointInfo[2] = extras.get("Lat").toString();
				pointInfo[3] = extras.get("Lon").toString();

			}
		}

		// Both layouts are inflated without a parent, so their views exist only to be looked up
		// here and are not yet on screen.
		toolbarView = LayoutInflater.from(this).inflate(
				R.layout.toolbar_findmap, null);
		searchView = LayoutInflater.from(this).inflate(
				R.layout.route_search_input, null);

		panelTop = (RelativeLayout) searchView.findViewById(R.id.panel_top);
		panelBottom = (RelativeLayout) searchView
				.findViewById(R.id.panel_bottom);

		btnBack = (ImageButton) toolbarView.findViewById(R.id.btn_back);
		searchInput = (AutoCompleteTextView) findViewById(R.id.et_search_input);
		btnClear = (ImageButton) toolbarView.findViewById(R.id.btn_clear);
		btnVoice = (ImageButton) toolbarView.findViewById(R.id.btn_voice);
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new NearbySearchClickListener(this));
		btnRoute = (Button) toolbarView.findViewById(R.id.btn_route);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		ivLogo = (ImageView) findViewById(R.id.iv_logo);
		divider = findViewById(R.id.divider);

		btnMyLocation = (ImageButton) findViewById(R.id.btn_my_location);

		etStart = (EditText) toolbarView.findViewById(R.id.et_start_point);
		etEnd = (EditText) toolbarView.findViewById(R.id.et_end_point);

		ivStart = (ImageView) toolbarView.findViewById(R.id.iv_start_point);
		ivEnd = (ImageView) toolbarView.findViewById(R.id.iv_end_point);
		ivSwap = (ImageView) toolbarView.findViewById(R.id.iv_swap);

		ivCallIcon = (ImageView) toolbarView.findViewById(R.id.iv_call_icon);

		btnNavigate = (Button) toolbarView.findViewById(R.id.btn_navigate);
		btnSearchRoute = (Button) toolbarView
				.findViewById(R.id.btn_search_route);
		btnFavorite = (Button) toolbarView.findViewById(R.id.btn_favorite);

		ivBack = (ImageView) findViewById(R.id.iv_back);
		ivLocate = (ImageView) findViewById(R.id.iv_locate);
		ivZoomIn = (ImageView) findViewById(R.id.iv_zoom_in);
		ivZoomOut = (ImageView) findViewById(R.id.iv_zoom_out);
		ivCompass = (ImageView) findViewById(R.id.iv_compass);
		ivSatellite = (ImageView) findViewById(R.id.iv_satellite);

		btnNavigate.setBackgroundResource(R.drawable.btn_map_blue_bg);
		btnSearchRoute.setBackgroundResource(R.drawable.btn_map_yellow_bg);
		btnFavorite.setBackgroundResource(R.drawable.btn_map_red_bg);

		// 百度地图
		mapView = (MyLocationMapView) findViewById(R.id.bmapView);
		mapView.setBuiltInZoomControls(true);
		// Level 15 is the starting zoom; the built-in controls let the user change it.
		mapView.getController().setZoom(15);

		locationClient = new LocationClient(this);

		locationData = new LocationData();

		// The listener is registered before start(), so the first fix is not missed. GPS is on,
		// coordinates come back in Baidu's bd09ll latitude/longitude, and a 5000 ms scan span asks
		// for a fresh fix every 5 seconds.
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();

		// The overlay is handed the same LocationData object kept in the field, so code that fills
		// that object and refreshes the map moves the marker.
		overlay = new LocationOverlay(mapView, null, locationData, null);
		overlay.setData(locationData);
		mapView.getOverlays().add(overlay);
		overlay.enableCompass();
		mapView.refresh();
		// Asks for a fix at once instead of waiting for the first 5000 ms scan.
		locationClient.requestLocation();

		bubbleView = getLayoutInflater().inflate(R.layout.popup_overlay, null);
		// Anchored at its bottom centre with a -10 px vertical offset and no geo point yet. It
		// stays GONE until the marker overlay shows it, and its close icon hides it again.
		mapView.addView(bubbleView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 0, -10,
				MapView.LayoutParams.BOTTOM_CENTER));

		bubbleView.setVisibility(View.GONE);
		ImageView img = (ImageView) bubbleView
				.findViewById(R.id.overlay_dialog_close);
		img.setOnClickListener(new HideInfoViewClickListener(this));

		// The point from the extras is marked beside my location; a tap on it opens the bubble.
		if (pointItem != null) {
			MarkerOverlay markerOverlay = new MarkerOverlay(getResources().getDrawable(
					R.drawable.iknow_map_mark), mapView, bubbleView, pointItem.getPoint());
			markerOverlay.addItem(pointItem);
			mapView.getOverlays().add(markerOverlay);
		}

		// Runs once, 100 ms from now, on the Timer's own thread rather than the UI thread; that is
		// why UI updates go through handler, for example via sendRefreshMessage.
		locationTimer.schedule(new LocationTimerTask(this), 100);
		ActivityCollector.getInstance().addActivity(this);
	}

	void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * firstFix starts true, and nothing in this class sets it back, so once cleared it stays false
	 * for this instance.
	 */
	void clearFirstFix() {
		firstFix = false;
	}

	/**
	 * Posts what = 1 to handler, which was created on the main thread with the activity, so the
	 * work it triggers runs there even when this is called from the timer thread.
	 */
	void sendRefreshMessage() {
		Message message = handler.obtainMessage();
		message.what = 1;
		handler.sendMessage(message);
	}

	@Override
	public void btn_rentun(View v) {
		this.finish();

	}

	// map 销毁
	@Override
	protected void onDestroy() {
		// 销毁mapview
		mapView.destroy();
		// The location client and the one-shot timer end with the map.
		locationClient.stop();
		locationTimer.cancel();

		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	// map 暂停
	@Override
	protected void onPause() {
		// The map view is paused before the manager stops; onResume reverses this, resuming the
		// view and restarting the manager.
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		super.onResume();
	}

	private MKSearchListener searchListener = new MapSearchListener(this);
	Handler handler = new RouteSearchHandler(this);

	boolean firstFix = true;

	/**
	 * 遮罩
	 */
	View bubbleView;

	/**
	 * The point a list opened this map with ("show_point"), or null.
	 */
	OverlayItem pointItem;

	private Timer locationTimer = new Timer();

}
