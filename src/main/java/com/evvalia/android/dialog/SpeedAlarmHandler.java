/*
 * Turns message codes into feedback for the speed-alarm dialog: 0 toasts success and dismisses it,
 * 1 toasts a send failure and keeps it open, and other codes are ignored.
 */
package com.evvalia.android.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evvalia.android.R;

final class SpeedAlarmHandler extends Handler{
	final SpeedAlarmDialog dialog;
	SpeedAlarmHandler(SpeedAlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.task_successed), Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;
		case 1:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
			break;
		}
	}
}
