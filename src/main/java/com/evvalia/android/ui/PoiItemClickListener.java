/*
 * Handles a tap on a row of the dialog's list by passing the matching POI to the dialog's listener
 * and then closing the dialog.
 */
package com.evvalia.android.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row taps of PoiResultDialog: the listener gets the POI first, then the dialog closes.
 */
final class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final PoiResultDialog dialog;

	PoiItemClickListener(PoiResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dialog.selectListener != null) {
			// The list has no header rows, so position indexes poiItems directly.
			dialog.selectListener.onPoiSelected(dialog.poiItems.get(position));
		}
		dialog.dismiss();
	}
}
