package com.evvalia.android.activity;

import android.content.DialogInterface;

final class OBDMilDialogClickListener implements DialogInterface.OnClickListener {
	final ActivityOBDMilList activity;
	private final int viewId;

	OBDMilDialogClickListener(ActivityOBDMilList activity, int viewId) {
		this.activity = activity;
		this.viewId = viewId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (this.viewId == R.id.tv_popupwindow_startdate)
			this.activity.firstTimeText.setText(this.activity.startTime = this.activity.timePicker.getSelectedTime());
		// Returns unless the dialog was opened for the second time field, which
		// then gets the picked time.
		if (this.viewId != R.id.tv_popupwindow_enddate)
			return;
		this.activity.secondTimeText.setText(this.activity.endTime = this.activity.timePicker.getSelectedTime());
	}
}
