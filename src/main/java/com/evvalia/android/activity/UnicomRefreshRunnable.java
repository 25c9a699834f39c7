/*
 * Reloads the card history at its current width after a pull-to-refresh. It requests page number
 * page with pageSize × initialPage rows, so rows brought in by load-more stay on screen. It then
 * puts the rows into the existing adapter and ends the loading state.
 */
package com.evvalia.android.activity;

import com.evvalia.android.entity.MobileCartHistoreSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSet;
import com.evvalia.android.net.api.ApiClient;

final class UnicomRefreshRunnable
    implements Runnable
{

    UnicomRefreshRunnable(UnicomListRefreshListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
    	// With no device there is no phone number to query; the list only stops refreshing.
    	if(listener.activity.device == null){
    		UnicomHistoryListActivity.onLoadFinished(listener.activity);
    		return;
    	}
    	listener.activity.searchOptions = new MobileCartHistoreSearchOpt();
    	listener.activity.searchOptions.setPhoneNum(listener.activity.device.getTelPhoneNum());
    	listener.activity.searchOptions.setPageIndex(listener.activity.page);
    	listener.activity.searchOptions.setRepId("");
    	// Example: with pageSize 10 and initialPage 3 after two load-mores from 1, refresh reloads
    	// 30 rows.
    	listener.activity.searchOptions.setPageSize((listener.activity.pageSize)*listener.activity.initialPage);
    	listener.activity.history = ApiClient.invokeWithParam("SearchEUnicomHistory", "opt", listener.activity.searchOptions, MobileCartHistoreSet.class);
    	// A null result keeps the old rows, and onLoadFinished still runs below.
    	if(listener.activity.history != null){
    		listener.activity.adapter.setItems(listener.activity.history.getRows());
    		listener.activity.listView.setAdapter(listener.activity.adapter);
    	}
    	UnicomHistoryListActivity.onLoadFinished(listener.activity);
    }

    final UnicomListRefreshListener listener;
}
