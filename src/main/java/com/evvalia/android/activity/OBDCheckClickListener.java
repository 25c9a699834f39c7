package com.evvalia.android.activity;

import android.view.View;

final class OBDCheckClickListener implements View.OnClickListener {
	final ActivityOBDCheck activity;

	OBDCheckClickListener(ActivityOBDCheck paramActivityOBDCheck) {
		this.activity = paramActivityOBDCheck;
	}

	public final void onClick(View paramView) {
		// Only the return button is handled; clicks from any other view are ignored.
		switch (paramView.getId()) {
		case 2131493381:
			this.activity.btn_return(paramView);
			return;
		}

	}
}
