/*
 * Closes the radar dialog from its close icon without sending a command.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class RadarCloseListener implements
android.view.View.OnClickListener {
final RadarDialog dialog;

RadarCloseListener(RadarDialog dialog) {
	this.dialog = dialog;
}

@Override
public void onClick(View view) {
	dialog.dismiss();
}
}
