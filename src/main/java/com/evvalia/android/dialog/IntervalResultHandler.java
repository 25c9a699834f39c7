/*
 * Maps result codes to feedback for the interval dialog. Code 0 shows the success text and closes
 * the dialog. Code 1 shows the failure text and keeps the dialog open for another try. Any other
 * code is ignored.
 */
package com.evvalia.android.dialog;

import android.os.Handler;
import android.os.Message;

import com.evvalia.android.R;

final class IntervalResultHandler extends Handler {
	final IntervalSettingDialog dialog;

	IntervalResultHandler(final IntervalSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				IntervalSettingDialog.showToast(dialog,
						dialog.context.getResources().getString(R.string.command_success_string));
				this.dialog.dismiss();
				break;
			case 1:
				IntervalSettingDialog.showToast(dialog,
						dialog.context.getResources().getString(R.string.command_failed_string));
				break;
			default:
				break;
		}

	}
}
