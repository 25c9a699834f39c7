/*
 * Takes a brand name as its single parameter, fetches that brand's series list in the background
 * and shows the series names in the option picker for the autoType field. The reply is read as
 * ';'-separated entries, and only the text before each entry's first ',' is kept.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class CarSeriesLoader extends AsyncTask
{
	final ActivityToggleCarType activity;
	
	CarSeriesLoader(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	private static String[] loadSeriesNames(String s[])
	{
		HashMap map = new HashMap();
		map.put("BrandName", s[0]);
		String names[];
		
		try
		{
			String parts[] = ApiClient.requestText("SearchAllCarCarSeriesList", map).split(";");
			names = parts;
			for (int i = 0; i < names.length; i++)
			{
				String entry = names[i];
				names[i] = entry.split(",")[0];
			}

		}
		catch (Exception exception)
		{
			// Any failure, including a null reply, yields null, and onPostExecute then shows no
			// picker.
			names = null;
		}
		return names;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return loadSeriesNames((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String names[] = (String[])result;
		if (names != null)
		{
			activity.showOptionPicker(names, activity.getString(R.string.please_select), R.id.autoType);
		}
	}
}
