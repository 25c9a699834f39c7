/*
 * Caches the seven text views of one driving-record child row so a recycled row skips its
 * findViewById lookups.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class DriverRecordViewHolder {

	TextView startTimeView;

	TextView endTimeView;

	TextView startAddressView;

	TextView endAddressView;

	TextView durationView;

	TextView mileageView;

	TextView fuelView;

	final DriverRecordAdapter adapter;

	DriverRecordViewHolder(DriverRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
