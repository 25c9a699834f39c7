/*
 * Steps the route overlay back one step and redraws both step buttons. When showPreviousStep
 * returns false the back button is drawn disabled, and the forward button is always drawn enabled.
 */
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
		// Does nothing until a route overlay exists.
		if (this.activity.mapHolder!=null) {
			if (!this.activity.mapHolder.showPreviousStep()) {
				activity.btnStart.setBackgroundResource(R.drawable.btn_prev_step_disabled);
				activity.btnEnd.setBackgroundResource(R.drawable.btn_next_step);
			}
			else {
				activity.btnStart.setBackgroundResource(R.drawable.btn_prev_step);
				activity.btnEnd.setBackgroundResource(R.drawable.btn_next_step);
			}
		}
	}
}
