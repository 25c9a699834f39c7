package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

/**
 * Asks from the first row for the rows shown so far plus 20 more, and replaces the adapter items
 * with the result.
 */
final class LoadMoreDataTask implements Runnable
{
	final DataListRefreshListener outer;
	
	LoadMoreDataTask(final DataListRefreshListener outer)
	{
		this.outer = outer;
	}
	
	@Override
	public final void run()
	{
		this.outer.activity.searchOptions.clear();
		// The rows shown so far, to tell whether the larger request brought any new ones.
		this.outer.activity.loadCount = this.outer.activity.adapter.getCount();
    	EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
    	opt.setPageIndex(1);
    	opt.setPageSize(this.outer.activity.loadCount + 20);
    	if(GlobalConfig.currentUser != null)
    		opt.setName(GlobalConfig.currentUser.getLoginName());
    	this.outer.activity.searchOptions.put("Opt", opt);
		this.outer.activity.dataSet 
 	    = ApiClient.fetch("SearchEDOGData",
            "Opt",
            opt,
            EDOGDDataSet.class);
		if(this.outer.activity.dataSet != null)
		{
	        this.outer.activity.adapter.setItems(this.outer.activity.dataSet.getRows());
	    	this.outer.activity.listView.setAdapter(this.outer.activity.adapter);
		}
		if(this.outer.activity.dataSet != null)
		{
		     this.outer.activity.adapter.setItems(this.outer.activity.dataSet.getRows());
		     this.outer.activity.adapter.notifyDataSetChanged();
		     this.outer.activity.listView.setAdapter(this.outer.activity.adapter);
		     // Shows drs_02003 when the request brought no rows beyond those shown. A null row list
		     // skips the check.
		     if(this.outer.activity.dataSet.getRows() != null &&
		    	this.outer.activity.loadCount == this.outer.activity.dataSet.getRows().size())
		     {
		    	 this.outer.activity.loadCount = this.outer.activity.dataSet.getRows().size();
		    	 final String msg = this.outer.activity.getResources().getString(R.string.drs_02003);
		    	 Toast.makeText(this.outer.activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
		     }
		}
		// Called in every case, including a null dataSet, so the loading state always ends.
		this.outer.activity.finishListLoading();
	}
}
