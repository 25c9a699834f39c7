/*
 * Turns the detail loader's result code into UI: what 0 shows the last location, what 1 shows a
 * failure toast, and any other code is ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

final class DeviceDetailHandler2 extends Handler
{
	final LocationDeviceDetailActivity activity;

	DeviceDetailHandler2(LocationDeviceDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return;
		case 0:
			LocationDeviceDetailActivity.showLastLocation(this.activity);
			return;
		// Case 1 falls out of the switch to the toast below.
		case 1:
		}

		LocationDeviceDetailActivity.showLongToast(this.activity, this.activity.getString(R.string.device_detail_failed));
	}
}
