/*
 * Fetches the SHX913 list for the activity's serial number into activity.responses. It then sends
 * a blank message to activity.messageHandler, which builds the list or reports the failure.
 */
package com.evvalia.android.activity;

import android.os.Message;

import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.net.api.ApiClient;

final class DeviceListLoadRunnable
    implements Runnable
{

    DeviceListLoadRunnable(SHX913SHX913ODBActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.params.clear();
        activity.params.put("Serialnumber", activity.serialNumber);
        activity.responses = ApiClient.invokeForList("GetSHX913SHX913Resp", activity.params, SHX913Response.class);
        // Both branches send the same blank message, and the handler tells success from failure by
        // checking responses for null.
        if(activity.responses != null)
        {
            Message message = new Message();
            activity.messageHandler.sendMessage(message);
        } else
        {
            Message message = new Message();
            activity.messageHandler.sendMessage(message);
        }
    }

    final SHX913SHX913ODBActivity activity;
}
