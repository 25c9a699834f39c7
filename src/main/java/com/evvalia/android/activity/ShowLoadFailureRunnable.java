package com.evvalia.android.activity;

import com.evvalia.android.R;

/**
 * Shows the request_data_failure toast; it is posted when the current device has no serial number
 * or the load fails.
 */
final class ShowLoadFailureRunnable implements Runnable
{
	final DeviceTrackLoader loader;

	ShowLoadFailureRunnable(DeviceTrackLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		String str = this.loader.activity.getResources().getString(
				R.string.request_data_failure);
		this.loader.activity.showToast(str);
	}
}
