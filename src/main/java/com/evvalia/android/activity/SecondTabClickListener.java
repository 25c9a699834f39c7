/*
 * Steps the route overlay forward one step and redraws both step buttons. When showNextStep
 * returns false the forward button is drawn disabled, and the back button is always drawn enabled.
 */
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
		// Does nothing until a route overlay exists.
		if (activity.mapHolder != null) {
			if (!activity.mapHolder.showNextStep()) {
				activity.btnStart.setBackgroundResource(R.drawable.btn_prev_step);
				activity.btnEnd.setBackgroundResource(R.drawable.btn_next_step_disabled);
			}
			else {
				activity.btnStart.setBackgroundResource(R.drawable.btn_prev_step);
				activity.btnEnd.setBackgroundResource(R.drawable.btn_next_step);
			}
		}
	}
}
