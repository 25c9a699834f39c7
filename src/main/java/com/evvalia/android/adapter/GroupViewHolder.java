/*
 * Holds the day-label view of one group row in DriverRecordAdapter.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class GroupViewHolder {

	TextView groupNameView;

	final DriverRecordAdapter adapter;

	GroupViewHolder(DriverRecordAdapter adapter) {
		this.adapter = adapter;
	}

}
