/*
 * Close-icon handler for IntervalSettingDialog; dismissing discards whatever interval was typed.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class IntervalCloseListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalCloseListener(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
