/*
 * Routes SimNumberDialog clicks: submit sends the entered value, and every other view bound to
 * this listener dismisses the dialog.
 */
package com.evvalia.android.dialog;

import android.view.View;

import com.evvalia.android.R;

/**
 * 震动报警对话框按钮：提交发送设置，取消和关闭只关闭对话框
 */
final class SimNumberClickListener implements View.OnClickListener {
	final SimNumberDialog dialog;

	SimNumberClickListener(final SimNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.sim_number_submit:
			// A new task is made per click, because an AsyncTask instance can run only once.
			new SimNumberTask(this.dialog).execute();
			break;
		default:
			dialog.dismiss();
			break;
		}
	}
}
