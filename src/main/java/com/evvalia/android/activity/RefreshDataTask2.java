/*
 * Reloads the first 20 data records for the current user after a pull-to-refresh, rebinds them to
 * the list, then tells the activity the load has finished.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class RefreshDataTask2 implements Runnable {
	final ListRefreshListener outer;
	RefreshDataTask2(final ListRefreshListener listener) {
		super();
		outer = listener;
	}
	@Override
	public final void run() {
		outer.activity.params.clear();

		final EDOGDataSearchOpt searchOpt = new EDOGDataSearchOpt();
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20);

		if (GlobalConfig.currentUser != null) {
			searchOpt.setName(GlobalConfig.currentUser.getLoginName());
		}

		outer.activity.params.put("Opt", searchOpt);

		outer.activity.dataSet = ApiClient.query("SearchEDOGData", "Opt",
				searchOpt, EDOGDDataSet.class);
		// When the query returns null the list keeps its old rows, but onLoadFinished still runs
		// on both paths.
		if (outer.activity.dataSet != null) {
			outer.activity.adapter.setItems(outer.activity.dataSet.getRows());
			outer.activity.listView.setAdapter(outer.activity.adapter);
		}
		
		outer.activity.onLoadFinished();
	}
}
