/*
 * Routes TimeIntervalDialog clicks: submit sends the entered interval, and every other view bound
 * to this listener dismisses the dialog.
 */
package com.evvalia.android.dialog;

import android.view.View;

import com.evvalia.android.R;

/**
 * 定时间隔对话框按钮：提交发送间隔，取消和关闭只关闭对话框
 */
final class TimeIntervalClickListener implements View.OnClickListener {
	final TimeIntervalDialog dialog;

	TimeIntervalClickListener(final TimeIntervalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_interval_submit:
			// A new task is made per click, because an AsyncTask instance can run only once.
			new TimeIntervalTask(this.dialog).execute();
			break;
		default:
			dialog.dismiss();
			break;
		}
	}
}
