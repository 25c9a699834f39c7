/*
 * Records which radar button was tapped before starting the task, because RadarTask picks on or
 * off from that id.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class RadarToggleListener implements 
android.view.View.OnClickListener {
	final RadarDialog dialog;
	RadarToggleListener(RadarDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.selectedButtonId = view.getId();
		new RadarTask(dialog).execute();
	}
}
