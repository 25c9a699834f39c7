/*
 * Closes the movement-alarm dialog from its close icon without sending anything.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class MovementAlarmCloseListener implements
android.view.View.OnClickListener {
final MovementAlarmDialog dialog;

MovementAlarmCloseListener(MovementAlarmDialog dialog) {
	this.dialog = dialog;
}

@Override
public void onClick(View view) {
	dialog.dismiss();
}
}
