/*
 * A background task that sends its first argument as a message through ApiClient.sendMessage, with
 * fixed values for the other arguments. The pre-execute and post-execute steps only call the
 * superclass, so the reply is not shown.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;

import com.evvalia.android.net.api.ApiClient;

final class SendMsgTask extends AsyncTask
{

    private SendMsgTask(SendMsgActivity activity)
    {
        this.activity = activity;
    }

    SendMsgTask(SendMsgActivity activity, byte marker)
    {
        this(activity);
    }

    protected final Object doInBackground(Object params[])
    {
        // The first element of the argument array is the message text.
        return ApiClient.sendMessage(((String[])params)[0], String.valueOf(3), "0000", "0", "");
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((String)obj);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    final SendMsgActivity activity;
}
