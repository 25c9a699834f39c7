package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one of two SHX606 commands for the device in GlobalConfig.deviceLocation, chosen by the
 * type given at construction.
 */
final class SendCommandClickListener implements android.content.DialogInterface.OnClickListener
{
    SendCommandClickListener(SHX606DevicveDetailMenuActivity shx606devicvedetailmenuactivity, int i)
    {
        activity = shx606devicvedetailmenuactivity;
        type = i;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        String s;
        Map map;
        // Any type other than R.id.btn_call_status sends SHX606SendLuKuang.
        if(type == R.id.btn_call_status)
            s = "SHX606SendBalance";
        else
            s = "SHX606SendLuKuang";
        map = new HashMap();
        map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
        // Sent off the UI thread; the reply shows when it comes.
        new AsyncTask<Object, Object, String>() {
            protected String doInBackground(Object... params) {
                return ApiClient.invoke(s, map);
            }
            protected void onPostExecute(String s1) {
                activity.showToast(s1);
            }
        }.execute();
        dialoginterface.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
    private final int type;
}
