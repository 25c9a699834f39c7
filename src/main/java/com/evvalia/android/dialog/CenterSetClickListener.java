/*
 * Handles the three buttons of the center-number dialog. Submit starts a CenterNumTask for the
 * dialog, and any other button dismisses it.
 */
package com.evvalia.android.dialog;

import android.view.View;

import com.evvalia.android.R;

/**
 * 中心号码对话框按钮：提交发送号码，取消和关闭只关闭对话框
 */
final class CenterSetClickListener implements View.OnClickListener {
	final CenterSetDialog dialog;

	CenterSetClickListener(CenterSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.center_number_submit:
			// A new task is created on every click, since an AsyncTask can be executed only once.
			new CenterNumTask(dialog).execute();
			break;
		// Cancel and close share this branch; any other clicked view would also dismiss the
		// dialog.
		default:
			dialog.dismiss();
			break;
		}
	}
}
