/*
 * Loads the car brand list as one text reply split on ';' and keeps the part of each entry before
 * its first ','. For example, "A,1;B,2" becomes ["A", "B"] in brandNames.
 */
package com.evvalia.android.activity;

import com.evvalia.android.net.api.ApiClient;

import java.util.Map;

final class CarBrandListLoader implements Runnable
{

	final ActivityToggleCarType activity;

	CarBrandListLoader(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	@Override
	public final void run()
	{
		try
		{
			String s = ApiClient.requestText("SearchCarBrandList", (Map) null);
			activity.brandNames = s.split(";");
			for (int i = 0; i < activity.brandNames.length; i++)
			{
				activity.brandNames[i] = activity.brandNames[i].split(",")[0];
			}

		}
		catch (Exception exception) { }
	}
}
