/*
 * A Runnable wrapper that lets DeviceTrackLoader show the empty-data toast through its activity.
 */
package com.evvalia.android.activity;

import com.evvalia.android.R;

/**
 * Shows the request_data_empty toast; it is posted when the track response is null or empty.
 */
final class ShowLoadEmptyRunnable implements Runnable
{
	final DeviceTrackLoader loader;

	ShowLoadEmptyRunnable(DeviceTrackLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		// The text is read at run time from the activity's resources, so it follows the current
		// locale.
		String str = this.loader.activity.getResources().getString(
				R.string.request_data_empty);
		this.loader.activity.showToast(str);
	}
}
