/*
 * Click handler for the input dialog's close control; it only dismisses the dialog it holds and
 * sends nothing.
 */
package com.evvalia.android.dialog;

import android.view.View;

/**
 * 输入对话框关闭按钮点击动作
 * 
 */
final class CloseClickListener implements View.OnClickListener {

	final InputDialog dialog;

	CloseClickListener(final InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}

}
