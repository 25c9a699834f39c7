package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

/**
 * Load-more handler: queries data rows, rebinds the list and tells the user when there is nothing
 * more.
 */
final  class LoadMoreDataTask2 implements Runnable {
	final ListRefreshListener outer;
	LoadMoreDataTask2(final ListRefreshListener listener) {
		super();
		outer = listener;
	}
	@Override
	public final void run() {
		outer.activity.params.clear();

		// The rows shown so far, to tell whether the larger request brought any new ones.
		outer.activity.loadedCount = outer.activity.adapter.getCount();
		final EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		// Requests from the first row the rows shown so far plus 20 more.
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(outer.activity.loadedCount + 20);

		if (GlobalConfig.currentUser != null) {
			searchOpt.setName(GlobalConfig.currentUser.getLoginName());
		}

		outer.activity.params.put("Opt", searchOpt);

		outer.activity.dataSet = ApiClient.query("SearchEDOGData", "Opt",
				searchOpt, EDOGDDataSet.class);
		if (outer.activity.dataSet != null) {
			outer.activity.adapter.setItems(outer.activity.dataSet.getRows());
			outer.activity.listView.setAdapter(outer.activity.adapter);
			
		}

		// This second rebind runs when the data set is present, whether or not the devices loaded.
		if (outer.activity.dataSet != null) {
			outer.activity.adapter.setItems(outer.activity.dataSet.getRows());
			outer.activity.adapter.notifyDataSetChanged();
			outer.activity.listView.setAdapter(outer.activity.adapter);

			// The no-more-data toast shows when the request brought no rows beyond those shown.
			if ((outer.activity.dataSet.getRows() != null) && (outer.activity.loadedCount == outer.activity.dataSet.getRows().size())) {
				String msg = outer.activity.getResources().getString(
						R.string.message_no_more_data);
				Toast.makeText(outer.activity.getApplicationContext(), msg,
						Toast.LENGTH_LONG).show();
			}
		}
		
		// Called on every path, including when the query returns null.
		outer.activity.onLoadFinished();
	}
}
