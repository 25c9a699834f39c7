/*
 * Handles clicks on the MIL list screen. Each of the two date fields records itself as the
 * selected view and opens the time picker for it. The query button starts an OBDMilLoadTask.
 */
package com.evvalia.android.activity;

import android.view.View;

final class OBDMilListClickListener implements View.OnClickListener {
	final ActivityOBDMilList activity;

	OBDMilListClickListener(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_popupwindow_startdate:
			this.activity.selectedViewId = R.id.tv_popupwindow_startdate;
			ActivityOBDMilList.showTimePicker(this.activity, R.id.tv_popupwindow_startdate);
			return;
		case R.id.tv_popupwindow_enddate:
			this.activity.selectedViewId = R.id.tv_popupwindow_enddate;
			ActivityOBDMilList.showTimePicker(this.activity, R.id.tv_popupwindow_enddate);
			return;
		case R.id.btn_mil_query:
			// The query runs only after both a start and an end time have been picked; otherwise
			// the click is ignored.
			if (this.activity.startTime != null && this.activity.endTime != null)
				new OBDMilLoadTask(this.activity).execute(new Void[0]);
			return;
		}
	}
}
