/*
 * Click listener that only dismisses the DeviceConfigDialog it was built with, whichever view was
 * clicked.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class PhoneSettingsCloseListener implements View.OnClickListener {
	final DeviceConfigDialog dialog;

	PhoneSettingsCloseListener(final DeviceConfigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
