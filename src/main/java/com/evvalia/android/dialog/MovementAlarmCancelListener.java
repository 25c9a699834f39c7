/*
 * Closes the movement-alarm dialog from its cancel button without sending anything.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class MovementAlarmCancelListener implements
android.view.View.OnClickListener {
	final MovementAlarmDialog dialog;

	MovementAlarmCancelListener(MovementAlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
