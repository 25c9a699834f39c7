/*
 * Holds an ActivityDriverRecord reference for list item taps, but onItemClick has an empty body,
 * so taps have no effect.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class DriverRecordItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDriverRecord activity;

	DriverRecordItemClickListener(ActivityDriverRecord activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
