package com.evvalia.android.dialog;

import android.view.View;

final class ListenCloseListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCloseListener(final ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
