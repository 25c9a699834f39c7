/*
 * Cancel-button handler for IntervalSettingDialog; it dismisses the dialog and submits nothing.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class IntervalCancelListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalCancelListener(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
