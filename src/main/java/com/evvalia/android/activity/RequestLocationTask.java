/*
 * Asks the server, in the background, for a single location report from the device in
 * GlobalConfig.deviceLocation. It then shows the task_submitted toast on the UI thread.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class RequestLocationTask extends AsyncTask
{
    RequestLocationTask(SHX606DevicveDetailMenuActivity activity)
    {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] args)
    {
        Map map = new HashMap();
        // GlobalConfig.deviceLocation must be set before execute, or this line throws.
        map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
        return ApiClient.invoke("SHX007RequestOneSingleLocationReport", map);
    }

    protected final void onPostExecute(Object obj)
    {
        // The toast shows whatever the call returned, because the result is not read.
        Toast.makeText(activity.getApplicationContext(), R.string.task_submitted, Toast.LENGTH_LONG).show();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
