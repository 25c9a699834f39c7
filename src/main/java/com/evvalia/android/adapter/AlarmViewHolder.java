/*
 * Caches the title and time views of one alarm row so recycling skips the lookups.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class AlarmViewHolder {

	TextView titleView;
	TextView timeView;

	final AlarmListAdapter adapter;

	AlarmViewHolder(AlarmListAdapter adapter) {
		this.adapter = adapter;

	}

}
