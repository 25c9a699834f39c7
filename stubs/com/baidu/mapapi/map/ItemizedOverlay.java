// Stand-in for the Baidu map SDK's ItemizedOverlay: keeps its items; a subclass overrides onTap for taps (the stand-in itself gets none).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	/** Called when item index is tapped; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}
}
