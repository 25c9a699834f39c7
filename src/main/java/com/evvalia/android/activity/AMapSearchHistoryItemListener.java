/*
 * Turns a tap on a search-history row into the search input's result. The tapped position indexes
 * the activity's historyList, and a non-empty entry is handed to finishWithResult.
 */
package com.evvalia.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class AMapSearchHistoryItemListener implements
		AdapterView.OnItemClickListener {
	final ActivityAMapSearchInput activity;

	AMapSearchHistoryItemListener(ActivityAMapSearchInput searchInput) {
		super();
		activity = searchInput;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (activity.historyList != null) {
			// An empty list ends the tap here, before get is called with a position the list
			// cannot hold.
			if (this.activity.historyList.size() <= 0) {
				return;
			}
			String str = this.activity.historyList.get(position);
			if (!TextUtils.isEmpty(str)) {
				this.activity.finishWithResult(str);
			}

		}
	}
}
