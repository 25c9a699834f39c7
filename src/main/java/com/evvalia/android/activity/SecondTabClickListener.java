package com.evvalia.android.activity;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener
{
	final GaodeMapLocationActivity activity;

	SecondTabClickListener(GaodeMapLocationActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		if (activity.mapHolder != null) {
			if (!activity.mapHolder.showNextStep()) {
				activity.btnStart.setBackgroundResource(2130837577);
				activity.btnEnd.setBackgroundResource(2130837830);
			}
			else {
				activity.btnStart.setBackgroundResource(2130837577);
				activity.btnEnd.setBackgroundResource(2130837576);
			}
		}
	}
}
