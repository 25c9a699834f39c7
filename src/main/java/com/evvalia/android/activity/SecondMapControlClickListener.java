/*
 * Click listener that calls stopRefresh on CopyOfgaodeMapActivity1 for any click, whichever view
 * it is attached to.
 */
package com.evvalia.android.activity;

import android.view.View;

final class SecondMapControlClickListener implements View.OnClickListener
{
	final CopyOfgaodeMapActivity1 activity;

	SecondMapControlClickListener(CopyOfgaodeMapActivity1 activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.stopRefresh();
	}
}
