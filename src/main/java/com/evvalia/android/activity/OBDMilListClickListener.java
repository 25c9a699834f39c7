package com.evvalia.android.activity;

import android.view.View;

final class OBDMilListClickListener implements View.OnClickListener {
	final ActivityOBDMilList activity;

	OBDMilListClickListener(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// selectedViewId records which time field opened the picker. The query button does nothing
		// until both start and end times are set.
		switch (view.getId()) {
		case 2131492939:
			this.activity.selectedViewId = 2131492939;
			ActivityOBDMilList.showTimePicker(this.activity, 2131492939);
			return;
		case 2131492941:
			this.activity.selectedViewId = 2131492941;
			ActivityOBDMilList.showTimePicker(this.activity, 2131492941);
			return;
		case 2131492942:
			if (this.activity.startTime != null && this.activity.endTime != null)
				new OBDMilLoadTask(this.activity).execute(new Void[0]);
			return;
		}
	}
}
