/*
 * In the background, searches points of interest for a keyword in the configured city, at ten per
 * page. A non-null result is handed to a new thread that fetches its first page for display.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;
import com.evvalia.android.maputil.SearchConfig;

final class PoiSearchTask extends AsyncTask
{
	final GaodeMapLocationActivity activity;

	PoiSearchTask(GaodeMapLocationActivity activity)
	{
		this.activity = activity;
	}

	private PoiPagedResult searchPoi(String[] keywords)
	{
		PoiPagedResult result = null;
		// Only the first argument is used as the keyword, and an empty array throws an
		// ArrayIndexOutOfBoundsException here.
		String locaStr = keywords[0];

		PoiSearch.Query query = new PoiSearch.Query(locaStr, "", SearchConfig.cityCode);

		PoiSearch poiSearch = new PoiSearch(this.activity, query);
		poiSearch.setPageSize(10);
		try
		{
			result = poiSearch.searchPOI();
			return result;
		}
		catch (AMapException e)
		{
			// A failed search returns null, and onPostExecute then stops without showing anything.
			e.printStackTrace();
		}
		return result;
	}

	protected final Object doInBackground(Object[] params)
	{
		return searchPoi((String[]) params);
	}

	protected final void onPostExecute(Object resultObject)
	{
		PoiPagedResult pagedResult = (PoiPagedResult) resultObject;
		if (pagedResult == null)
			return;
		new Thread(new PoiPageRunnable(this, pagedResult))
		.start();
	}
}
