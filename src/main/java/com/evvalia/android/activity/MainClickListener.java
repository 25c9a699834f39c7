/*
 * Click handler for the main screen whose onClick is empty, so clicks routed to it have no effect.
 */
package com.evvalia.android.activity;

import android.view.View;

final class MainClickListener implements View.OnClickListener
{
	final MainActivity activity;

	MainClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view) {
	}
}
