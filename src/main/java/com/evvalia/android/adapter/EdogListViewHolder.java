/*
 * Holds the name, latitude, longitude and speed views of one electronic-dog row for reuse.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class EdogListViewHolder {
	
	TextView nameView;
	
	TextView latView;
	
	TextView lngView;

	TextView speedView;

	final EdogListAdapter adapter;

	EdogListViewHolder(EdogListAdapter adapter) {
		this.adapter = adapter;

	}
}
