/*
 * Fetches page 1 of SearchEDOGData with 20 rows, filtered by the logged-in user's login name when
 * there is one. It stores the result in the activity's dataSet, then sends an empty message to
 * messageHandler.
 */
package com.evvalia.android.activity;

import android.os.Message;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class QueryDataTask implements Runnable 
{
	final DRS_DataListActivity activity;
	
	QueryDataTask(final DRS_DataListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		// Clearing first leaves only this request's options under "Opt".
		this.activity.searchOptions.clear();
		EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
		opt.setPageIndex(1);
		opt.setPageSize(20);
		if(GlobalConfig.currentUser != null)
			   opt.setName(GlobalConfig.currentUser.getLoginName());
		this.activity.searchOptions.put("Opt", opt);
		this.activity.dataSet = ApiClient.fetch("SearchEDOGData",
										"Opt",
										opt,
										EDOGDDataSet.class);
		// Both branches send the same empty message, so the receiver must check dataSet for null
		// itself.
		if(this.activity.dataSet != null)
		{
			Message msg = new Message();
			this.activity.messageHandler.sendMessage(msg);
		}
		else
		{
			Message msg = new Message();
			this.activity.messageHandler.sendMessage(msg);
		}
	}
}
