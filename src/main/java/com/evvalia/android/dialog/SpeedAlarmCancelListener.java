/*
 * Closes the speed-alarm dialog from its cancel button without sending anything.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class SpeedAlarmCancelListener implements
android.view.View.OnClickListener {
	final SpeedAlarmDialog dialog;

	SpeedAlarmCancelListener(SpeedAlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
