/*
 * Receives AMap input tips and shows them as the suggestions of the activity's start field.
 */
package com.evvalia.android.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;
import com.evvalia.android.R;

import java.util.List;

/**
 * Tips for the start field; TipsListenerAdapter does the same for the end field.
 */
final class InputTipsResultListener implements Inputtips.InputtipsListener
{
	final InputTipsWatcher owner;

	InputTipsResultListener(InputTipsWatcher owner)
	{
		this.owner = owner;
	}

	public final void onGetInputtips(List<String> tips)
	{
		// Every result builds a new adapter, so old tips are replaced, not added to.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(owner.activity.getApplicationContext(), R.layout.simpleinputitem, tips);
		owner.activity.startInput.setAdapter(adapter);
	}
}
