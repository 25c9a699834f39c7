package com.evvalia.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class DriverRecordItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDriverRecord activity;

	DriverRecordItemClickListener(ActivityDriverRecord paramActivityDriverRecord) {
		this.activity = paramActivityDriverRecord;
	}

	/**
	 * Left empty, so tapping a driver record row does nothing.
	 */
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {

	}
}
