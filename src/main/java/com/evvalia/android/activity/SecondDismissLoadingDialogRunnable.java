/*
 * Dismisses the progress dialog of CopyOfgaodeMapActivity1 after every SecondDeviceTrackLoader
 * run; the dialog must exist.
 */
package com.evvalia.android.activity;

final class SecondDismissLoadingDialogRunnable implements Runnable
{
        final SecondDeviceTrackLoader loader;

	SecondDismissLoadingDialogRunnable(SecondDeviceTrackLoader loader)
	{
            this.loader = loader;
	}

	public final void run()
	{
            this.loader.activity.progressDialog.dismiss();
	}
}
