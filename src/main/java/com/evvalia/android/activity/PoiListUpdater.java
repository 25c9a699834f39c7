/*
 * Runs on the UI thread to hand a page of POI items to the map activity, which it reaches through
 * the PoiPageRunnable and PoiSearchTask chain.
 */
package com.evvalia.android.activity;

import java.util.List;

final class PoiListUpdater implements Runnable
{
	final PoiPageRunnable task;
	private final List poiItems;

	PoiListUpdater(PoiPageRunnable task, List poiItems)
	{
		this.task = task;
		this.poiItems = poiItems;
	}

	public final void run()
	{
		this.task.task.activity.showPoiItems(this.poiItems);
	}
}
