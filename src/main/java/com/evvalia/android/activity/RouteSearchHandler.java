/*
 * Acts on the map screen's launch extras when a message arrives. When which is "1", it replaces
 * all overlays with one marker at the found point, carrying its phone and address, and centres the
 * map there. Otherwise it starts a walking, driving or transit search from the shared last point
 * to the found point, chosen by the styles extra.
 */
package com.evvalia.android.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPlanNode;
import com.evvalia.android.R;
import com.evvalia.android.baidu.MarkerOverlay;

final class RouteSearchHandler extends Handler {
	final FaXianDitu activity;
	RouteSearchHandler(final FaXianDitu faXianDitu) {
		super();
		activity = faXianDitu;
	}
	@Override
	public final void handleMessage(final Message message) {
		if ("1".equals(activity.extras.get("which"))) {
			activity.clearFirstFix();

			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.iknow_map_mark);
			OverlayItem overlayItem = new OverlayItem(
					App_FoundListActivity.foundPoint, null, null);
			overlayItem.setMarker(drawable);

			MarkerOverlay markerOverlay = new MarkerOverlay(drawable,
					activity.mapView, activity.bubbleView,
					App_FoundListActivity.foundPoint);
			
			// toString is called directly, so both the phone and address extras must be present in
			// this case.
			markerOverlay.setPhone(activity.extras.get("phone")
					.toString());
			markerOverlay.setAddress(activity.extras.get("address")
					.toString());

			// Clearing first drops any earlier marker or route overlays.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(markerOverlay);
			markerOverlay.addItem(overlayItem);

			activity.mapView.getController().setCenter(App_FoundListActivity.foundPoint);
			activity.mapView.refresh();
		} else {
			Object style = activity.extras.get("styles");
			MKPlanNode startNode = new MKPlanNode();
			startNode.pt = FaXianDitu.lastPoint;
			MKPlanNode endNode = new MKPlanNode();
			endNode.pt = App_FoundListActivity.foundPoint;
					
			// "0" walks, "1" drives and "2" uses transit with a fixed city name; any other value
			// starts no search.
			if ("0".equals(style)) {
				activity.search.walkingSearch(null, startNode, null,
						endNode);
				return;
			}

			if ("1".equals(style)) {
				activity.search.setDrivingPolicy(0);
				activity.search.drivingSearch(null, startNode, null,
						endNode);
				return;
			}

			if ("2".equals(style)) {
				activity.search.setTransitPolicy(4);
				activity.search.transitSearch("深圳", startNode, endNode);
				return;
			}
		}
	}
}
