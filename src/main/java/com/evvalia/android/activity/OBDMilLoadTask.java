package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Rep_OBDMil;
import com.evvalia.android.entity.SHX913DeviceStateHistoryOpt;
import com.evvalia.android.net.api.ApiClient;

import java.util.List;

final class OBDMilLoadTask extends AsyncTask {
	final ActivityOBDMilList activity;

	OBDMilLoadTask(ActivityOBDMilList paramActivityOBDMilList) {
		this.activity = paramActivityOBDMilList;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		SHX913DeviceStateHistoryOpt localSHX913DeviceStateHistoryOpt = new SHX913DeviceStateHistoryOpt();
		// Requires GlobalConfig.deviceLocation to be non-null, because it is dereferenced without
		// a check.
		localSHX913DeviceStateHistoryOpt.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
		localSHX913DeviceStateHistoryOpt.setEndTime(this.activity.endTime);
		localSHX913DeviceStateHistoryOpt.setStartTime(this.activity.startTime);
		this.activity.milList = ApiClient.queryList("SearchRep_OBDMilList", "opt", localSHX913DeviceStateHistoryOpt,
				Rep_OBDMil.class);
		return this.activity.milList;
	}

	protected final void onPostExecute(Object paramObject) {
		// A null list keeps whatever was shown before. The list itself is read from
		// activity.milList.
		if ((List) paramObject != null)
			this.activity.showMilList();
	}
}
