/*
 * Handles a choice in the option picker. The view id the listener was built with decides whether
 * the chosen string goes into the brand, series or data field, and the dialog is then dismissed.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class CarOptionPickListener implements android.content.DialogInterface.OnClickListener
{

	final ActivityToggleCarType activity;
	
	private final int targetId;

	private final String[] options;
	
	CarOptionPickListener(ActivityToggleCarType carTypeActivity, int viewId, String items[])
	{
		super();
		activity = carTypeActivity;
		targetId = viewId;
		options = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i)
	{
		switch (targetId)
		{
		case R.id.planText:
			activity.brandInput.setText(options[i]);
			break;

		case R.id.autoType:
			activity.seriesInput.setText(options[i]);
			break;

		case R.id.autoDataId:
			activity.optionInput.setText(options[i]);
			// i is the position within options, so selectedOptionIndex refers to the list last
			// shown for the data field.
			activity.selectedOptionIndex = i;
			break;

		default:
			break;
		}
		dialog.dismiss();
	}
}
