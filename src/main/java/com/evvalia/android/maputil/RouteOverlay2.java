/*
 * Wraps one AMap and one search Route. addToMap must run first: it builds the polyline and markers
 * and frames the whole route with an immediate camera move. The step methods then only move the
 * animated camera between segments, tracked by currentStep. removeFromMap deletes just the objects
 * this instance made.
 */
package com.evvalia.android.maputil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.search.route.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned route on the map (its line plus start and end markers) and steps the camera
 * through the route's segments. The step methods return whether a further step exists in that
 * direction, which the callers use to enable or disable their buttons.
 */
public class RouteOverlay2 {
	/** Pixels kept free around a framed route or step. */
	private static final int PADDING = 20;

	private final AMap map;
	private final Route route;
	/**
	 * Set by addToMap and cleared by removeFromMap; null means nothing of this overlay is drawn.
	 */
	private Polyline line;
	private Marker startMarker;
	private Marker endMarker;
	/** The segment the camera shows; the first one until stepped. */
	private int currentStep = 0;

	public RouteOverlay2(Context context, AMap map, Route route) {
		this.map = map;
		this.route = route;
	}

	/**
	 * Converts the search library's point type to the map library's LatLng.
	 */
	private static LatLng toLatLng(LatLonPoint p) {
		return new LatLng(p.getLatitude(), p.getLongitude());
	}

	/**
	 * Draws the route and frames all of it.
	 */
	public void addToMap() {
		// The line joins the start position with each segment's last point, so it runs straight
		// between segment ends; three segments give four points.
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(toLatLng(route.getStartPos()));
		for (int i = 0; i < route.getStepCount(); i++) {
			points.add(toLatLng(route.getStep(i).getLastPoint()));
		}
		line = map.addPolyline(new PolylineOptions().color(Color.BLUE).width(8f).addAll(points));
		startMarker = map.addMarker(new MarkerOptions().position(points.get(0)).title("起点")
				.icon(BitmapDescriptorFactory.defaultMarker()));
		// With no segments, points holds only the start, so both markers land on it.
		endMarker = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")
				.icon(BitmapDescriptorFactory.defaultMarker()));
		// Drawing again restarts stepping from the first segment.
		currentStep = 0;

		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (LatLng p : points) {
			builder.include(p);
		}
		// moveCamera jumps at once, unlike the animated step views.
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), PADDING));
	}

	/**
	 * Takes this overlay's line and markers off the map; the map's other contents stay.
	 */
	public void removeFromMap() {
		// Nulling each reference makes a second call do nothing.
		if (line != null) {
			line.remove();
			line = null;
		}
		if (startMarker != null) {
			startMarker.remove();
			startMarker = null;
		}
		if (endMarker != null) {
			endMarker.remove();
			endMarker = null;
		}
	}

	/**
	 * Moves to the next segment (it stays on the last one).
	 * 
	 * @return whether a later segment remains
	 */
	public boolean showNextStep() {
		// With three segments, 0 to 1 returns true, 1 to 2 returns false, and from 2 it stays and
		// returns false; with none it stays at 0 and returns false.
		if (currentStep < route.getStepCount() - 1) {
			currentStep++;
		}
		showStep();
		return currentStep < route.getStepCount() - 1;
	}

	/**
	 * Moves to the previous segment (it stays on the first one).
	 * 
	 * @return whether an earlier segment remains
	 */
	public boolean showPreviousStep() {
		// From 0 nothing changes and false comes back, so the caller can disable its button.
		if (currentStep > 0) {
			currentStep--;
		}
		showStep();
		return currentStep > 0;
	}

	/**
	 * The previous-step button of the tracking map.
	 */
	public boolean toggleLayerOne() {
		return showPreviousStep();
	}

	/**
	 * The next-step button of the tracking map.
	 */
	public boolean toggleLayerTwo() {
		return showNextStep();
	}

	private void showStep() {
		// Stops getStep from being called with index 0 on a route that has no segments.
		if (route.getStepCount() == 0) {
			return;
		}
		Segment step = route.getStep(currentStep);
		// The bounds use only the segment's first and last point.
		LatLngBounds bounds = LatLngBounds.builder().include(toLatLng(step.getFirstPoint()))
				.include(toLatLng(step.getLastPoint())).build();
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, PADDING));
	}
}
