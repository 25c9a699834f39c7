// Stand-in for the AMap SDK's MarkerOptions: collects a marker's position, title and snippet; the icon is not kept, as nothing is drawn.
package com.amap.api.maps.model;

public final class MarkerOptions {
	private LatLng position;
	private String title;
	private String snippet;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	LatLng getPosition() {
		return position;
	}

	String getTitle() {
		return title;
	}

	String getSnippet() {
		return snippet;
	}
}
