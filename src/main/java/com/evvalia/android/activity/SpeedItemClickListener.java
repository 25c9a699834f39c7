/*
 * Submits the speed item at the tapped position through the activity. Positions map directly to
 * speedItems indexes, with no header offset.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpeedItemClickListener implements AdapterView.OnItemClickListener
{
	final DRS_SelectSpeedActivity1 activity;
	
	SpeedItemClickListener(final DRS_SelectSpeedActivity1 activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		final SpeedItem speedItem = this.activity.speedItems.get(position);
		this.activity.submitSpeed(speedItem);
	}
}
