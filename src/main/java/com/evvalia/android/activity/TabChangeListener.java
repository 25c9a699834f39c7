/*
 * Tab change handler for the home screen whose callback is empty, so switching tabs triggers
 * nothing here.
 */
package com.evvalia.android.activity;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener
{
	final HomeActivity activity;

	TabChangeListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	public final void onTabChanged(String tabId)
	{
	}
}
