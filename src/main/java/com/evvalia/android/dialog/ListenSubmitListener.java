/*
 * Submit handler that starts a new SubmitListenSettingTask on each click, so repeated taps send
 * repeated requests.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class ListenSubmitListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenSubmitListener(final ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		new SubmitListenSettingTask(this.dialog).execute();
	}
}
