/*
 * Reloads the SHX913 list after a pull-to-refresh. OdbRefreshListener.onRefresh posts this
 * runnable. It queries GetSHX913SHX913Resp again for the activity's serial number and sets the
 * result into the existing adapter and list.
 */
package com.evvalia.android.activity;

import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.net.api.ApiClient;

final class DelayedLoadRunnable
    implements Runnable
{

    DelayedLoadRunnable(OdbRefreshListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        // params is also filled by the other SHX913 loaders, so it is cleared before the only key
        // is set.
        listener.activity.params.clear();
        listener.activity.params.put("Serialnumber", listener.activity.serialNumber);
        listener.activity.responses = ApiClient.invokeForList("GetSHX913SHX913Resp", listener.activity.params, SHX913Response.class);
        // A null result leaves the rows already shown in place.
        if(listener.activity.responses != null)
        {
            listener.activity.adapter.setItems(listener.activity.responses);
            listener.activity.listView.setAdapter(listener.activity.adapter);
        }
        // onLoadFinished runs whether or not the fetch succeeded.
        SHX913SHX913ODBActivity.onLoadFinished(listener.activity);
    }

    final OdbRefreshListener listener;
}
