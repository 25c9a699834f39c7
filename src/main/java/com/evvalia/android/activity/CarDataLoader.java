/*
 * Looks up the car data entries for one series in the background and offers their names in the
 * option picker for the autoDataId field. Each reply entry is read as "id,name". The ids are
 * appended to the activity's carIds in the same order as the names.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.entity.CarDataSearchBox;
import com.evvalia.android.net.api.ApiClient;

final class CarDataLoader extends AsyncTask
{
	
	final ActivityToggleCarType activity;
	
	CarDataLoader(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	private String[] loadCarData(CarDataSearchBox boxes[])
	{
		// The request body is "{opt:", then the search box's string form, then "}".
		String s = (new StringBuilder("{opt:")).append(boxes[0]).toString();
		String json = (new StringBuilder(String.valueOf(s))).append("}").toString();
		String names[];
		try
		{
			String parts[] = ApiClient.requestRaw("SearchCarDataStr", json).split(";");
			names = parts;
			for (int i = 0; i < names.length; i++)
			{
				String entry = names[i];
				String fields[] = entry.split(",");
				// An entry with no comma throws here, and the whole load then returns null, so no
				// picker is shown.
				names[i] = fields[1];
				activity.carIds.add(fields[0]);
			}

		}
		catch (Exception exception) { 
			names = null;
		}
		
		return names;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return loadCarData((CarDataSearchBox[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String names[] = (String[])result;
		if (names != null)
		{
			activity.showOptionPicker(names, activity.getString(R.string.please_select), R.id.autoDataId);
		}
	}
}
