/*
 * Maps message codes to toasts for the device-config dialog and never dismisses it. Even codes 0,
 * 2, 4 and 6 show the phone-update success text and odd codes 1, 3, 5 and 7 the send-failure text.
 * Code 8 shows the config notice, code 9 the config hint, and any other code is ignored.
 */
package com.evvalia.android.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evvalia.android.R;

final class DeviceConfigHandler extends Handler{
	final DeviceConfigDialog dialog;
	DeviceConfigHandler(DeviceConfigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_update_phone_success), Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_update_phone_success), Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
			break;
		case 4:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_update_phone_success), Toast.LENGTH_LONG).show();
			break;
		case 5:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
			break;
		case 6:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_update_phone_success), Toast.LENGTH_LONG).show();
			break;
		case 7:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_send_failed), Toast.LENGTH_LONG).show();
			break;
		// 8 and 9 are the only codes whose text is not a send outcome.
		case 8:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_config_notice), Toast.LENGTH_LONG).show();
			break;
		case 9:
			Toast.makeText(dialog.context, dialog.context.getString(R.string.message_txt_config_hint), Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
