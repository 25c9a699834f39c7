/*
 * Holds the content and date views of one feedback row so recycling skips their lookups.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class FeedbackViewHolder {

	TextView contentView;
	
	TextView dateView;

	final FeedbackListAdapter adapter;

	FeedbackViewHolder(FeedbackListAdapter adapter) {
		this.adapter = adapter;
	}

}
