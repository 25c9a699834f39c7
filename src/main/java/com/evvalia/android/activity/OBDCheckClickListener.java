/*
 * Routes clicks on the OBD check screen: only the cancel-response button reacts, by calling the
 * activity's btn_return.
 */
package com.evvalia.android.activity;

import android.view.View;

final class OBDCheckClickListener implements View.OnClickListener {
	final ActivityOBDCheck activity;

	OBDCheckClickListener(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel_response:
			this.activity.btn_return(view);
			return;
		}

	}
}
