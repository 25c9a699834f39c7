/*
 * Loads the first page of card history for the phone number of the activity's device, then signals
 * activity.messageHandler. It sends message 1 when there is no device, no phone number or no
 * result, and a blank message otherwise. The handler decides from activity.history whether to
 * build the list.
 */
package com.evvalia.android.activity;

import android.os.Message;
import android.text.TextUtils;

import com.evvalia.android.entity.MobileCartHistoreSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSet;
import com.evvalia.android.net.api.ApiClient;

final class UnicomInitRunnable
    implements Runnable
{

    UnicomInitRunnable(UnicomHistoryListActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
    	if(activity.device == null)
    	{
    		activity.messageHandler.sendEmptyMessage(1);
    	}
    	else if(TextUtils.isEmpty(activity.device.getTelPhoneNum())){
    		activity.messageHandler.sendEmptyMessage(1);
    	}
    	else{
	    	MobileCartHistoreSearchOpt opt = new MobileCartHistoreSearchOpt();
	    	// page and pageSize come from the activity. Refresh and load-more later widen the page
	    	// size rather than change the index.
	    	opt.setPageIndex(activity.page);
	    	opt.setPageSize(activity.pageSize);
	    	opt.setPhoneNum(activity.device.getTelPhoneNum());
	    	// The options object is sent as the parameter named "opt".
	    	activity.history = ApiClient.invokeWithParam("SearchEUnicomHistory", "opt", opt, MobileCartHistoreSet.class);
	    	if(activity.history != null){
	    		Message msg = new Message();
	    		activity.messageHandler.sendMessage(msg);
	    	}
	    	else{
	    		activity.messageHandler.sendEmptyMessage(1);
	    	}
    	}
    }

    final UnicomHistoryListActivity activity;
}
