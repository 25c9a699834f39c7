package com.evvalia.android.dialog;

import android.view.View;

final class IntervalSubmitListener implements View.OnClickListener {
	final IntervalSettingDialog dialog;

	IntervalSubmitListener(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		new SubmitIntervalTask(this.dialog).execute();
	}
}
