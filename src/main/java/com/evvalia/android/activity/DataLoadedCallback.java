/*
 * Binds freshly loaded data rows to the main list when the loader's message arrives, building a
 * new adapter each time and wiring row taps to the map screen.
 */
package com.evvalia.android.activity;

import android.os.Handler.Callback;
import android.os.Message;

import com.evvalia.android.adapter.EdogInfoAdapter;

final class DataLoadedCallback implements Callback {
	final EDogMainActivity1 activity;
	DataLoadedCallback(final EDogMainActivity1 activity) {
		this.activity = activity;
	}
	@Override
	public boolean handleMessage(Message message) {
		// With no data set, the list is left as it was.
		if (this.activity.dataSet != null) {
			this.activity.listView.setHeaderView(this.activity.headerView);
			this.activity.listView.resetHeaderView();
			this.activity.adapter = new EdogInfoAdapter(this.activity);

			this.activity.adapter.setItems(this.activity.dataSet.getRows());
			
			this.activity.listView.setOnItemClickListener(new DataItemClickListener(this));
			this.activity.listView.setAdapter(this.activity.adapter);
		}

		// Returning true marks the message as handled.
		return true;
	}
}
