/*
 * Closes the speed-alarm dialog from its close icon without sending anything.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class SpeedAlarmCloseListener implements
android.view.View.OnClickListener {
final SpeedAlarmDialog dialog;

SpeedAlarmCloseListener(SpeedAlarmDialog dialog) {
	this.dialog = dialog;
}

@Override
public void onClick(View view) {
	dialog.dismiss();
}
}
