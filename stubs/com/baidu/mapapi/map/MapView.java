// Stand-in for the Baidu map SDK's MapView: a plain ViewGroup that keeps its overlays, centre and zoom; draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	/** Where a child view sits: a map point (may be null) and an offset x, y; the stand-in lays it out at the offset. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		final int x;
		final int y;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int align) {
			super(width, height);
			this.x = x;
			this.y = y;
		}
	}

	private final MapController controller = new MapController();
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No controls are drawn here. */
	public void setBuiltInZoomControls(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	/** The live overlay list: the app adds to and clears it directly. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return controller.getCenter();
	}

	float getZoomLevel() {
		return controller.getZoom();
	}

	/** Nothing to redraw. */
	public void refresh() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// Children sit at their offset from the view's corner; no map point is projected.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = 0;
			int y = 0;
			if (child.getLayoutParams() instanceof LayoutParams) {
				x = ((LayoutParams) child.getLayoutParams()).x;
				y = ((LayoutParams) child.getLayoutParams()).y;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}
}
