/*
 * AsyncTask that sends the device serial and the chosen start and end times as a MIL history
 * search. It stores the returned list on the activity and has the activity display it when it is
 * not null.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Rep_OBDMil;
import com.evvalia.android.entity.SHX913DeviceStateHistoryOpt;
import com.evvalia.android.net.api.ApiClient;

final class OBDMilLoadTask extends AsyncTask {
	final ActivityOBDMilList activity;

	OBDMilLoadTask(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] args) {
		SHX913DeviceStateHistoryOpt opt = new SHX913DeviceStateHistoryOpt();
		opt.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
		opt.setEndTime(this.activity.endTime);
		opt.setStartTime(this.activity.startTime);
		this.activity.milList = ApiClient.queryList("SearchRep_OBDMilList", "opt", opt,
				Rep_OBDMil.class);
		return this.activity.milList;
	}

	protected final void onPostExecute(Object result) {
		// A null list leaves the screen unchanged.
		if (result != null)
			this.activity.showMilList();
	}
}
