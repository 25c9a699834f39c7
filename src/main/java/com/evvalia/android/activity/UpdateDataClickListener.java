/*
 * A dialog button listener that sends the SHX606UpdateData command for the device in
 * GlobalConfig.deviceLocation on a background AsyncTask. The server's reply is shown as a toast
 * when it arrives. The dialog closes without waiting for the reply.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class UpdateDataClickListener implements android.content.DialogInterface.OnClickListener
{
    UpdateDataClickListener(SHX606DevicveDetailMenuActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Map map = new HashMap();
        // The serial number is read on the UI thread at click time. deviceLocation must be set, or
        // this line throws before the dialog closes.
        map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
        // Sent off the UI thread; the reply shows when it comes.
        new AsyncTask<Object, Object, String>() {
            protected String doInBackground(Object... params) {
                return ApiClient.invoke("SHX606UpdateData", map);
            }
            protected void onPostExecute(String s) {
                activity.showToast(s);
            }
        }.execute();
        // This runs right after execute, so the dialog is gone while the request is still in
        // flight.
        dialog.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
