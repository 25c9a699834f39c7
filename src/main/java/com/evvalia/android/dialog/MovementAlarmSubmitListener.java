/*
 * Runs a new movement-alarm task on each submit tap, since one AsyncTask instance can execute only
 * once.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class MovementAlarmSubmitListener implements
android.view.View.OnClickListener {
final MovementAlarmDialog dialog;
MovementAlarmSubmitListener(MovementAlarmDialog dialog) {
	this.dialog = dialog;
}

@Override
public void onClick(View view) {
	new MovementAlarmTask(dialog).execute();
}
}
