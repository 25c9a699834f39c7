/*
 * Click handler that dismisses its TextInputDialog without calling the dialog's callback, so
 * closing never reports a value.
 */
package com.evvalia.android.dialog;

import android.view.View;

/**
 * 按钮点击监听器
 * 
 */
final class CloseTextInputClickListener implements View.OnClickListener {

	final TextInputDialog dialog;

	CloseTextInputClickListener(final TextInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
