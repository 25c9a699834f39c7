/*
 * Runs a new speed-alarm task on each submit tap, since an AsyncTask runs only once.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class SpeedAlarmSubmitListener implements
android.view.View.OnClickListener {
final SpeedAlarmDialog dialog;
SpeedAlarmSubmitListener(SpeedAlarmDialog dialog) {
	this.dialog = dialog;
}

@Override
public void onClick(View view) {
	new SpeedAlarmTask(dialog).execute();
}
}
