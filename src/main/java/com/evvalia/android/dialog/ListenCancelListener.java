package com.evvalia.android.dialog;

import android.view.View;

final class ListenCancelListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCancelListener(final ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
