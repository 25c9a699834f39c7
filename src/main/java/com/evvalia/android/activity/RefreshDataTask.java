/*
 * Reloads the list after the refresh gesture's delay. It requests page 1 with 20 rows for the
 * current user, stores the result in the activity's dataSet, and loads the rows into the existing
 * adapter.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class RefreshDataTask implements Runnable
{
	final DataListRefreshListener outer;
	
	RefreshDataTask(final DataListRefreshListener outer)
	{
		this.outer = outer;
	}
	
	/**
	 * Reloads page 1 with 20 rows. finishListLoading runs even when the fetch returns null, so the list's
	 * refresh state always ends.
	 */
	@Override
	public final void run()
	{
		// Clearing first leaves only this request's options under "Opt".
		this.outer.activity.searchOptions.clear();
    	EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
    	opt.setPageIndex(1);
    	opt.setPageSize(20);
    	// Without a logged-in user, the options carry no name.
    	if(GlobalConfig.currentUser != null)
    		opt.setName(GlobalConfig.currentUser.getLoginName());
    	this.outer.activity.searchOptions.put("Opt", opt);
    	this.outer.activity.dataSet 
    	   = ApiClient.fetch("SearchEDOGData",
		   "Opt",
		   opt,
		   EDOGDDataSet.class);
		// A null result leaves the adapter and list showing their previous rows.
		if(this.outer.activity.dataSet != null)
		{
	        this.outer.activity.adapter.setItems(this.outer.activity.dataSet.getRows());
	    	// Setting the adapter again makes the list rebind to the new items.
	    	this.outer.activity.listView.setAdapter(this.outer.activity.adapter);
		}
		this.outer.activity.finishListLoading();
	}
}
