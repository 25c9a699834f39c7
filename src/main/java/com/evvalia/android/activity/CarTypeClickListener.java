/*
 * Dispatches clicks on the three car-type fields, which depend on each other in the order brand,
 * series, data. The brand field shows the brandNames already loaded. The series and data fields
 * each start a background load keyed by the text of the field above them, and they do nothing
 * while that field is empty.
 */
package com.evvalia.android.activity;

import android.text.TextUtils;
import android.view.View;

import com.evvalia.android.entity.CarDataSearchBox;

final class CarTypeClickListener implements android.view.View.OnClickListener
{

	final ActivityToggleCarType activity;

	CarTypeClickListener(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.planText:
			// brandNames is filled by CarBrandListLoader, so this shows whatever that loader last
			// stored.
			activity.showOptionPicker(activity.brandNames, activity.getString(R.string.please_select), R.id.planText);
			break;

		case R.id.autoType:
			String brand = activity.brandInput.getText().toString();
			if (!TextUtils.isEmpty(brand))
			{
				(new CarSeriesLoader(activity)).execute(new String[] {
					brand
				});
			}
			break;

		case R.id.autoDataId:
			String series = activity.seriesInput.getText().toString();
			if (!TextUtils.isEmpty(series))
			{
				CarDataSearchBox searchBox = new CarDataSearchBox();
				searchBox.setCarSeriesName(series);
				(new CarDataLoader(activity)).execute(new CarDataSearchBox[] {
					searchBox
				});
			}
			break;

		default:
			break;
		}
	}
}
