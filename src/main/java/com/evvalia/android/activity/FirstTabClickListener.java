package com.evvalia.android.activity;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener
{
	final GaodeMapLocationActivity activity;

	FirstTabClickListener(GaodeMapLocationActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		if (this.activity.mapHolder!=null) {
			if (!this.activity.mapHolder.showPreviousStep()) {
				activity.btnStart.setBackgroundResource(2130837872);
				activity.btnEnd.setBackgroundResource(2130837576);
			}
			else {
				activity.btnStart.setBackgroundResource(2130837577);
				activity.btnEnd.setBackgroundResource(2130837576);
			}
		}
	}
}
