/*
 * On a button press, copies the text shown by carTypeSelector into selectedTypeView, whichever
 * button index was pressed.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class CarTypeConfirmListener implements android.content.DialogInterface.OnClickListener
{

	
	final ActivityToggleCarType activity;
	
	CarTypeConfirmListener(ActivityToggleCarType carTypeActivity)
	{
		super();
		activity = carTypeActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i)
	{
		activity.selectedTypeView.setText(activity.carTypeSelector.getText());
	}
}
