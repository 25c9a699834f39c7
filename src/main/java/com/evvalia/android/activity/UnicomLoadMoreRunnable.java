/*
 * Loads more card history by making the requested page larger, not by moving to the next page. It
 * increments initialPage and requests page number page with pageSize × initialPage rows. It then
 * replaces the adapter's rows with the whole result and shows the noMoreContent toast when the
 * count did not grow. The list's loading state is ended on every path.
 */
package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.entity.MobileCartHistoreSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSet;
import com.evvalia.android.net.api.ApiClient;

final class UnicomLoadMoreRunnable
    implements Runnable
{

    UnicomLoadMoreRunnable(UnicomListRefreshListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
    	// This check returns before initialPage changes, so a gesture with no device does not
    	// widen the next request.
    	if(listener.activity.device == null){
    		UnicomHistoryListActivity.onLoadFinished(listener.activity);
    		return;
    	}
    	// initialPage stays raised even if the call below fails.
    	listener.activity.initialPage += 1;
    	// The rows shown before the request; the same count back means there is no more.
    	listener.activity.resultCount = listener.activity.adapter.getCount();
    	listener.activity.searchOptions = new MobileCartHistoreSearchOpt();
    	listener.activity.searchOptions.setPhoneNum(listener.activity.device.getTelPhoneNum());
    	listener.activity.searchOptions.setPageIndex(listener.activity.page);
    	// Example: with pageSize 10, initialPage going from 1 to 2 asks page 1 for 20 rows.
    	listener.activity.searchOptions.setPageSize((listener.activity.pageSize)*listener.activity.initialPage);
    	listener.activity.history = ApiClient.invokeWithParam("SearchEUnicomHistory", "opt", listener.activity.searchOptions, MobileCartHistoreSet.class);
    	if(listener.activity.history != null){
    		listener.activity.adapter.setItems(listener.activity.history.getRows());
    		listener.activity.adapter.notifyDataSetChanged();
    		listener.activity.listView.setAdapter(listener.activity.adapter);
    		// Example: 20 rows shown and 20 returned means the larger page found nothing new, so
    		// the toast shows. 25 returned shows the new rows with no toast.
    		if(listener.activity.history.getRows() != null && listener.activity.resultCount == listener.activity.history.getRows().size()){   	
    			String noApplyStr = listener.activity.getResources().getString(R.string.noMoreContent);
    			Toast.makeText(listener.activity.getApplicationContext(), noApplyStr, Toast.LENGTH_LONG).show();
    		}
    	}
    	UnicomHistoryListActivity.onLoadFinished(listener.activity);
    }

    final UnicomListRefreshListener listener;
}
