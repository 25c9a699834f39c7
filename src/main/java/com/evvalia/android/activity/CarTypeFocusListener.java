/*
 * Starts the same background loads as a click when a car-type field gains focus. Focus on
 * autoBrand loads the series for the brand text, and focus on autoSeries loads the data entries
 * for the series text. Losing focus, any other view or an empty field does nothing.
 */
package com.evvalia.android.activity;

import android.text.TextUtils;
import android.view.View;

import com.evvalia.android.entity.CarDataSearchBox;

final class CarTypeFocusListener implements android.view.View.OnFocusChangeListener
{

	final ActivityToggleCarType activity;
	
	CarTypeFocusListener(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			if (view.getId() == R.id.autoBrand)
			{
				String brand = activity.brandInput.getText().toString();
				if (!TextUtils.isEmpty(brand))
				{
					(new CarSeriesLoader(activity)).execute(new String[] {
						brand
					});
				}
			} else
			if (view.getId() == R.id.autoSeries)
			{
				String series = activity.seriesInput.getText().toString();
				if (!TextUtils.isEmpty(series))
				{
					CarDataSearchBox searchBox = new CarDataSearchBox();
					searchBox.setCarSeriesName(series);
					(new CarDataLoader(activity)).execute(new CarDataSearchBox[] {
						searchBox
					});
				}
			}
		}
	}
}
