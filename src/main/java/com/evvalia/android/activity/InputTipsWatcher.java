/*
 * On every edit, requests AMap input suggestions for the current text within the configured city
 * code. Results go to an InputTipsResultListener bound to this watcher.
 */
package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.evvalia.android.maputil.SearchConfig;

final class InputTipsWatcher implements TextWatcher
{
	final ActivityAmapNavigationInput activity;

	InputTipsWatcher(ActivityAmapNavigationInput activity)
	{
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		// A new Inputtips object is built per change, so each keystroke issues its own request.
		Inputtips inputtips = new Inputtips(activity, new InputTipsResultListener(this));
		try
		{
			inputtips.requestInputtips(text.toString(), SearchConfig.cityCode);
			return;
		}
		catch (AMapException e)
		{
			e.printStackTrace();
		}
	}
}
