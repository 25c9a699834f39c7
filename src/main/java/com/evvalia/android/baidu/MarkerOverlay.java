/*
 * An itemized overlay for one found point with a tap bubble. Callers set the phone and address
 * through the setters. A tap on any item fills the bubble's title, address and phone fields and
 * pins it at the constructor's point.
 */
package com.evvalia.android.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.android.R;

/**
 * Marks a found point. A tap on its item fills the bubble (layout popup_overlay) with the item's
 * title, the address and the phone, and shows it at the point.
 */
public class MarkerOverlay extends ItemizedOverlay<OverlayItem> {
	private final View bubbleView;
	private final GeoPoint point;
	/**
	 * Null until setPhone is called; onTap passes whatever value is present at the time of the
	 * tap.
	 */
	private String phone;
	private String address;

	public MarkerOverlay(Drawable marker, MapView mapView, View bubbleView, GeoPoint point) {
		super(marker, mapView);
		this.bubbleView = bubbleView;
		this.point = point;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	protected boolean onTap(int index) {
		((TextView) bubbleView.findViewById(R.id.overlay_title)).setText(getItem(index).getTitle());
		((TextView) bubbleView.findViewById(R.id.overlay_address)).setText(address);
		((TextView) bubbleView.findViewById(R.id.overlay_phone)).setText(phone);
		// The bubble sits 10 px above the point, as FaXianDitu first placed it.
		bubbleView.setLayoutParams(new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, point, 0, -10, MapView.LayoutParams.BOTTOM_CENTER));
		// The layout params are set first, so the bubble appears at the point, not at its last
		// position.
		bubbleView.setVisibility(View.VISIBLE);
		// Returning true marks the tap as handled by this overlay.
		return true;
	}
}
