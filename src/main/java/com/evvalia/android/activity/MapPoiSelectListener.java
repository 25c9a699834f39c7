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
	 * Stores the point and title first, shows the title, then calls searchDestination once both
	 * fields are set.
	 */
	@Override
	public final void onPoiSelected(PoiItem poiItem) 
	{
		owner.activity.startLatLon = poiItem.getPoint();
		owner.activity.startText = poiItem.getTitle();
		owner.activity.startInput.setText(owner.activity.startText);
		owner.activity.searchDestination();
	}	
}
