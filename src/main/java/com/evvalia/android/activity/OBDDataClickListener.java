/*
 * Click router for the OBD data screen. The check button opens ActivityOBDCheck and the data-list
 * button opens SHX913SHX913ODBActivity, both through the activity's animated start; other ids do
 * nothing.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;

final class OBDDataClickListener implements View.OnClickListener {
	final ActivityOBDData activity;

	OBDDataClickListener(ActivityOBDData activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_obd_check: {
			Intent intent = new Intent(this.activity.context, ActivityOBDCheck.class);
			this.activity.startActivityWithAnim(intent);
			break;
		}
		case R.id.btn_obd_data_list: {
			Intent intent = new Intent(this.activity.context, SHX913SHX913ODBActivity.class);
			this.activity.startActivityWithAnim(intent);
			break;
		}
		default:
			break;
		}
	}
}
