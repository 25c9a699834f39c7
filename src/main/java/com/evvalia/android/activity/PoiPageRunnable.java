/*
 * Loads page 1 of a POI search result off the UI thread and posts the items back with
 * runOnUiThread, since views may only change there. On failure the error is printed and nothing is
 * shown.
 */
package com.evvalia.android.activity;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;

import java.util.List;

final class PoiPageRunnable implements Runnable
{
	final PoiSearchTask task;
	private final PoiPagedResult pagedResult;

	PoiPageRunnable(PoiSearchTask task, PoiPagedResult pagedResult)
	{
		this.task = task;
		this.pagedResult = pagedResult;
	}

	public final void run()
	{
		try
		{
			List<PoiItem> itemList = this.pagedResult.getPage(1);
			task.activity.runOnUiThread(new PoiListUpdater(this, itemList));
			return;
		}
		catch (AMapException e)
		{
			e.printStackTrace();
		}
	}
}
