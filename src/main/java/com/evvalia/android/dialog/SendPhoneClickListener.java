/*
 * Send-button handler that starts a new SendPhoneTask for its InputDialog on each click.
 */
package com.evvalia.android.dialog;

import android.view.View;

/**
 * 发送电话号码监听器
 *
 */
final class SendPhoneClickListener implements View.OnClickListener {

	final InputDialog dialog;

	SendPhoneClickListener(final InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		new SendPhoneTask(dialog).execute();
	}

}
