/*
 * Maps result codes to feedback for the listen dialog, with codes opposite to
 * IntervalResultHandler's. Code 1 shows the success text and closes the dialog. Code 0 shows the
 * failure text and leaves the dialog open. Any other code is ignored.
 */
package com.evvalia.android.dialog;

import android.os.Handler;
import android.os.Message;

import com.evvalia.android.R;

final class ListenResultHandler extends Handler {
	final ListenSettingDialog dialog;

	ListenResultHandler(final ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				ListenSettingDialog.showToast(dialog,
						dialog.context.getResources().getString(R.string.command_failed_string));
				break;
			case 1:
				ListenSettingDialog.showToast(dialog,
						dialog.context.getResources().getString(R.string.command_success_string));
				this.dialog.dismiss();
				break;
			default:
				break;
		}

	}
}
