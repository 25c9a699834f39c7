/*
 * Handles the result of the history load on the activity's message handler. It closes the progress
 * dialog. When activity.history is set, it sets up the XListView with its empty view and its
 * refresh and item-click listeners, and fills a CartHistoryAdapter with the history rows. The
 * message contents are not read.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.adapter.CartHistoryAdapter;
import com.evvalia.android.view.XListView;

final class UnicomHistoryHandler
    implements Handler.Callback
{

    UnicomHistoryHandler(UnicomHistoryListActivity activity)
    {
        this.activity = activity;
    }

    public final boolean handleMessage(Message message)
    {
    	// The dialog closes on every message, including the message 1 that UnicomInitRunnable
    	// sends on failure.
    	activity.progressDialog.dismiss();
    	if(activity.history != null)
    	{
            activity.listView = (XListView)activity.findViewById(R.id.unicom_history_card_listview);
            View view = activity.findViewById(R.id.emptyView);
            activity.listView.setEmptyView(view);
            activity.listView.setXListViewListener(activity.refreshListener);
            activity.listView.setOnItemClickListener(activity.itemClickListener);
            activity.listView.setup();
            // This adapter instance is kept in activity.adapter, and the refresh and load-more
            // runnables later reuse it.
            activity.adapter = new CartHistoryAdapter(activity,activity.history.getRows());
            activity.listView.setAdapter(activity.adapter);
            String msgRecord = activity.getResources().getString(R.string.typeMessageNoticeAlarmMsg);
            activity.showLongToast(msgRecord);
        } else
        {
            // On failure only a log line is written, with no list set up and no toast.
            Log.i(UnicomHistoryListActivity.TAG, "Device list is null!");
        }
        return true;
    }

    final UnicomHistoryListActivity activity;
}
