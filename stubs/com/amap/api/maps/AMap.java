// Stand-in for the AMap SDK's AMap: keeps what the app puts on the map (markers, lines, circles, camera, map type) so it can be read back; draws nothing and gets no taps.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
	private static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	/** Zoom range the map keeps to when it works out a zoom itself. */
	private static final float MIN_ZOOM = 3f;
	private static final float MAX_ZOOM = 19f;
	/** Size assumed for framing a box while the map view has not been laid out. */
	private static final int DEFAULT_VIEW_SIZE = 512;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	private final SupportMapFragment fragment;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	// The app adds and moves markers from timer threads as well as the main thread.
	private final List<Marker> markers = new CopyOnWriteArrayList<Marker>();
	private final List<Polyline> polylines = new CopyOnWriteArrayList<Polyline>();
	private final List<Circle> circles = new CopyOnWriteArrayList<Circle>();
	private volatile CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
	private int mapType = MAP_TYPE_NORMAL;
	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private OnCameraChangeListener cameraChangeListener;

	// The map draws no my-location dot, so the fixes the source gives it go nowhere.
	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
		}
	};

	AMap(SupportMapFragment fragment) {
		this.fragment = fragment;
	}

	// Nothing taps the map here, so the tap listeners and the window adapter are never called.

	public void setOnMapClickListener(OnMapClickListener listener) {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(markers, options);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline line = new Polyline(polylines, options);
		polylines.add(line);
		return line;
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options);
		circles.add(circle);
		return circle;
	}

	/** Removes every marker, line and circle. */
	public void clear() {
		for (Marker m : markers)
			m.hideInfoWindow();
		markers.clear();
		polylines.clear();
		circles.clear();
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public List<Polyline> getPolylines() {
		return new ArrayList<Polyline>(polylines);
	}

	public List<Circle> getCircles() {
		return new ArrayList<Circle>(circles);
	}

	/** An animation ends at once here; the camera listener hears of it on the main looper. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void moveCamera(CameraUpdate update) {
		final CameraPosition position = update.bounds != null ? frame(update.bounds, update.padding)
				: CameraPosition.fromLatLngZoom(update.target, update.zoom);
		camera = position;
		// Each move gives the listener exactly one onCameraChange and one onCameraChangeFinish,
		// with the same end position. In the SDK, an animated move reports changes while it runs.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				OnCameraChangeListener l = cameraChangeListener;
				if (l != null) {
					l.onCameraChange(position);
					l.onCameraChangeFinish(position);
				}
			}
		});
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	// Centre of the box, at the largest zoom whose Web-Mercator span fits the view less the padding.
	private CameraPosition frame(LatLngBounds b, int padding) {
		View view = fragment.getView();
		int w = view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_VIEW_SIZE;
		int h = view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_VIEW_SIZE;
		double dx = (b.northeast.longitude - b.southwest.longitude) / 360.0;
		double dy = Math.abs(mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude));
		double zoom = MAX_ZOOM;
		if (dx > 0)
			zoom = Math.min(zoom, log2(Math.max(1, w - 2 * padding) / (256.0 * dx)));
		if (dy > 0)
			zoom = Math.min(zoom, log2(Math.max(1, h - 2 * padding) / (256.0 * dy)));
		zoom = Math.max(MIN_ZOOM, zoom);
		LatLng centre = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
				(b.southwest.longitude + b.northeast.longitude) / 2);
		return CameraPosition.fromLatLngZoom(centre, (float) zoom);
	}

	private static double mercatorY(double lat) {
		double r = Math.toRadians(lat);
		return Math.log(Math.tan(Math.PI / 4 + r / 2)) / (2 * Math.PI);
	}

	private static double log2(double v) {
		return Math.log(v) / Math.log(2);
	}

	public int getMapType() {
		return mapType;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/**
	 * The style is ignored here. In the SDK it sets how the my-location marker is drawn.
	 */
	public void setMyLocationStyle(MyLocationStyle style) {
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	/** Turning it on activates the location source with the map's listener; turning it off deactivates it. */
	public void setMyLocationEnabled(boolean enabled) {
		if (enabled == myLocationEnabled)
			return;
		myLocationEnabled = enabled;
		if (locationSource == null)
			return;
		if (enabled)
			locationSource.activate(myLocationListener);
		else
			locationSource.deactivate();
	}
}
