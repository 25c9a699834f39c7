/*
 * Holds the content view of one message row for reuse on recycling.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class MessageViewHolder {

	TextView contentView;

	final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

}
