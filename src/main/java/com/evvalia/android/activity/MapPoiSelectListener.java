package com.evvalia.android.activity;

import com.amap.api.search.poisearch.PoiItem;
import com.evvalia.android.callback.OnPoiSelectedListener;

final class MapPoiSelectListener implements OnPoiSelectedListener
{
	final NavigationPoiHandler owner;
	
	MapPoiSelectListener(final NavigationPoiHandler owner)
	{
		this.owner = owner;
	}
		
	/**
	 * Stores the point and title first, shows the title, then calls updateSelection once both
	 * fields are set.
	 */
	@Override
	public final void onPoiSelected(PoiItem poiItem) 
	{
		owner.activity.selectedPoint = poiItem.getPoint();
		owner.activity.selectedTitle = poiItem.getTitle();
		owner.activity.poiTitleView.setText(owner.activity.selectedTitle);
		owner.activity.updateSelection();
	}	
}
