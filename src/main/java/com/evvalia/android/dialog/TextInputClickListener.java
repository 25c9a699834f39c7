/*
 * Shared handler for both TextInputDialog buttons. Only the view with id cancelBtn, which the
 * dialog uses as its confirm button, passes non-empty text to the callback. Every click dismisses
 * the dialog.
 */
package com.evvalia.android.dialog;

import android.text.TextUtils;
import android.view.View;

import com.evvalia.android.R;

/**
 * 按钮点击监听器
 * 
 */
final class TextInputClickListener implements View.OnClickListener {

	final TextInputDialog dialog;

	TextInputClickListener(final TextInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancelBtn:
			String value = this.dialog.inputView.getText().toString();

			if (this.dialog.callback != null && !TextUtils.isEmpty(value)) {
				this.dialog.callback.onResult(value);
			}
			break;
		default:
			break;
		}

		dialog.dismiss();
	}
}
