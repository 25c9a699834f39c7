package com.evvalia.android.adapter;

import android.widget.TextView;

/**
 * Caches the name, coordinate and speed views of one recycled row.
 */
final class EdogInfoViewHolder {
	
	TextView nameView;
	
	TextView latView;
	
	TextView lngView;

	TextView speedView;

	final EdogInfoAdapter adapter;

	EdogInfoViewHolder(EdogInfoAdapter adapter) {
		this.adapter = adapter;

	}
}
