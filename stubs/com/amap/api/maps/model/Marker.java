// Stand-in for the AMap SDK's Marker: keeps position, title, snippet and whether its info window is shown.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
	private final List<Marker> onMap;
	private volatile LatLng position;
	private volatile String title;
	private volatile String snippet;
	private volatile boolean infoWindowShown;

	/** Made by AMap.addMarker; onMap is the map's marker list, which remove() leaves. */
	public Marker(List<Marker> onMap, MarkerOptions options) {
		this.onMap = onMap;
		this.position = options.getPosition();
		this.title = options.getTitle();
		this.snippet = options.getSnippet();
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

	/** Shows this marker's window and closes any other. */
	public void showInfoWindow() {
		for (Marker other : onMap) {
			if (other != this)
				other.hideInfoWindow();
		}
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void remove() {
		hideInfoWindow();
		onMap.remove(this);
	}
}
