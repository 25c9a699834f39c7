/*
 * Holds the name view of one user row for reuse on recycling.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

final class UserViewHolder {

	TextView nameView;

	final UserListAdapter adapter;

	UserViewHolder(UserListAdapter adapter) {
		this.adapter = adapter;
	}

}
