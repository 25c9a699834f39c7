/*
 * Posted to the UI thread when each DeviceTrackLoader run ends; it closes the progress dialog if
 * there is one.
 */
package com.evvalia.android.activity;

final class DismissLoadingDialogRunnable implements Runnable
{
	final DeviceTrackLoader loader;

	DismissLoadingDialogRunnable(DeviceTrackLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		if (this.loader.activity.progressDialog != null)
			this.loader.activity.progressDialog.dismiss();
	}
}
