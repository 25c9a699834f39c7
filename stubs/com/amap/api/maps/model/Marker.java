// Stand-in for the AMap SDK's Marker: keeps position, title, snippet, icon and whether its info window is shown.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Marker {
	private final AMap map;
	private final List<Marker> onMap;
	private volatile LatLng position;
	private volatile String title;
	private volatile String snippet;
	private final BitmapDescriptor icon;
	private volatile boolean infoWindowShown;
	private View infoWindow;

	/** Made by AMap.addMarker; onMap is the map's marker list, which remove() leaves. */
	public Marker(AMap map, List<Marker> onMap, MarkerOptions options) {
		this.map = map;
		this.onMap = onMap;
		this.position = options.getPosition();
		this.title = options.getTitle();
		this.snippet = options.getSnippet();
		this.icon = options.getIcon();
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	/** Shows this marker's window and closes any other; the window comes from the map's InfoWindowAdapter. */
	public void showInfoWindow() {
		for (Marker other : onMap) {
			if (other != this)
				other.hideInfoWindow();
		}
		View view = null;
		AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
		if (adapter != null) {
			view = adapter.getInfoWindow(this);
			if (view == null)
				view = adapter.getInfoContents(this);
		}
		infoWindow = view;
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
		infoWindow = null;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	/** The view the adapter gave for the shown window, null when hidden or when the adapter gave none. */
	public View getInfoWindowView() {
		return infoWindow;
	}

	public void remove() {
		hideInfoWindow();
		onMap.remove(this);
	}
}
