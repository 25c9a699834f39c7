/*
 * Sends one authorized phone number for the selected device. The clicked button picks the input
 * and its index from 1 to 5. An empty number sends message 9. Otherwise a thread calls
 * SHX007SetAuthorizedPhoneNumber and reports 0 or 1 to the dialog's handler.
 */
package com.evvalia.android.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

/**
 * 发送第几个授权号码：按钮决定号码序号和输入框
 */
final class PhoneNumberClickListener implements View.OnClickListener {
	final DeviceConfigDialog dialog;

	PhoneNumberClickListener(final DeviceConfigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		final EditText input;
		final String index;
		switch (v.getId()) {
		case R.id.first_phone_submit:
			input = dialog.firstInput;
			index = "1";
			break;
		case R.id.second_phone_submit:
			input = dialog.secondInput;
			index = "2";
			break;
		case R.id.third_phone_submit:
			input = dialog.thirdInput;
			index = "3";
			break;
		case R.id.fourth_phone_submit:
			input = dialog.fourthInput;
			index = "4";
			break;
		// Any button not matched above, including the fifth one, uses the fifth input with index
		// 5.
		default:
			input = dialog.fifthInput;
			index = "5";
			break;
		}
		// Trimming means a field of only spaces counts as empty.
		final String phone = input.getText().toString().trim();
		// 9: ask for a number first.
		if (TextUtils.isEmpty(phone)) {
			dialog.handler.sendEmptyMessage(9);
			return;
		}
		// The request runs off the UI thread; 0 reports success and 1 failure.
		new Thread(new Runnable() {
			public void run() {
				// The shared map is cleared so no entries from an earlier request are sent again.
				dialog.params.clear();
				dialog.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
				dialog.params.put("PhoneNum", phone);
				dialog.params.put("Index", index);
				String result = ApiClient.requestString("SHX007SetAuthorizedPhoneNumber", dialog.params);
				// A null or empty reply counts as failure (1); any other text counts as success
				// (0).
				dialog.handler.sendEmptyMessage(TextUtils.isEmpty(result) ? 1 : 0);
			}
		}).start();
	}
}
