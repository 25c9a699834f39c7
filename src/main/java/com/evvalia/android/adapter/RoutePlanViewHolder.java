/*
 * Holds the icon, distance, time and summary views of one route-plan row so recycling skips their
 * lookups.
 */
package com.evvalia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RoutePlanViewHolder {

	ImageView iconView;
	TextView distanceView;
	TextView timeView;
	TextView summaryView;

	final RoutePlanAdapter adapter;

	RoutePlanViewHolder(RoutePlanAdapter adapter) {
		this.adapter = adapter;

	}

}
