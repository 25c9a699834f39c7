package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one of two SHX606 commands for the device in GlobalConfig.deviceLocation, chosen by the
 * button id given at construction.
 */
final class SendCommandClickListener implements android.content.DialogInterface.OnClickListener
{
    SendCommandClickListener(SHX606DevicveDetailMenuActivity activity, int buttonId)
    {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        String method;
        Map map;
        // Any button other than R.id.btn_call_status sends SHX606SendLuKuang.
        if(buttonId == R.id.btn_call_status)
            method = "SHX606SendBalance";
        else
            method = "SHX606SendLuKuang";
        map = new HashMap();
        map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
        // Sent off the UI thread; the reply shows when it comes.
        new AsyncTask<Object, Object, String>() {
            protected String doInBackground(Object... params) {
                return ApiClient.invoke(method, map);
            }
            protected void onPostExecute(String reply) {
                activity.showToast(reply);
            }
        }.execute();
        dialog.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
    private final int buttonId;
}
