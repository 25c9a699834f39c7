/*
 * Handles load-more on the SHX913 list. OdbRefreshListener.onLoadMore posts this runnable. It
 * notes the current row count, fetches the full GetSHX913SHX913Resp list for the serial number
 * again, replaces the adapter's items, and shows a toast when the count has not grown.
 */
package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.net.api.ApiClient;

final class DelayedRefreshRunnable
    implements Runnable
{

    DelayedRefreshRunnable(OdbRefreshListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        // The rows shown before the request; the same count back means there are no more.
        listener.activity.resultCount = listener.activity.adapter.getCount();
        listener.activity.params.clear();
        listener.activity.params.put("Serialnumber", listener.activity.serialNumber);
        listener.activity.responses = ApiClient.invokeForList("GetSHX913SHX913Resp", listener.activity.params, SHX913Response.class);
        if(listener.activity.responses != null)
        {
            listener.activity.adapter.setItems(listener.activity.responses);
            // The adapter is told its data changed and is then set on the list again, so the list
            // redraws from the new items.
            listener.activity.adapter.notifyDataSetChanged();
            listener.activity.listView.setAdapter(listener.activity.adapter);
            // Example: 20 rows before and 20 back gives the load_over_items toast. 25 back shows
            // the five extra rows with no toast, and a shorter list also shows with no toast.
            if(listener.activity.responses != null && listener.activity.resultCount == listener.activity.responses.size())
            {
                Toast.makeText(listener.activity.getApplicationContext(), listener.activity.getResources().getString(R.string.load_over_items), Toast.LENGTH_LONG).show();
            }
        }
        // onLoadFinished runs whether or not the fetch succeeded.
        SHX913SHX913ODBActivity.onLoadFinished(listener.activity);
    }

    final OdbRefreshListener listener;
}
