/*
 * Shows the drs_02001 string through the track activity's showToast. It is built as a Runnable so
 * it can be posted.
 */
package com.evvalia.android.activity;

import com.evvalia.android.R;

/**
 * 显示错误信息
 */
final class ShowErrorMessageTask implements Runnable
{
	final SecondDeviceTrackLoader owner;
	
	ShowErrorMessageTask(final SecondDeviceTrackLoader owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		final String msg = this.owner.activity.getResources().getString(R.string.drs_02001);
		this.owner.activity.showToast(msg);
	}
}
