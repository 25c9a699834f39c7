/*
 * Handles clicks on the query form of CopyOfgaodeMapActivity1. The two date fields open their
 * pickers, and any other click made while the popup is showing submits the entered times.
 */
package com.evvalia.android.activity;

import android.view.View;

import com.evvalia.android.R;

final class PoiSearchClickListener implements View.OnClickListener
{
	final CopyOfgaodeMapActivity1 activity;

	PoiSearchClickListener(CopyOfgaodeMapActivity1 activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (view.getId() == R.id.searchStartDateTime)
			this.activity.startDatePicker.show();
		else if (view.getId() == R.id.searchEndDateTime)
			this.activity.endDatePicker.show();
		else if ((this.activity.popupWindow != null)
				&& (this.activity.popupWindow.isShowing()))
		{
			// Both fields are copied to the activity before the popup closes and are then passed
			// to submitRequest; with the popup hidden, such a click does nothing.
			this.activity.localTime = this.activity.localTimeView.getText()
					.toString();
			this.activity.gpsTime = this.activity.gpsTimeView.getText().toString();

			this.activity.popupWindow.dismiss();
			this.activity.submitRequest(this.activity.localTime,
					this.activity.gpsTime);
		}
	}
}
