package com.evvalia.android.activity;

import android.content.DialogInterface;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends SHX606UpdateData for the serial number in GlobalConfig.deviceLocation and shows the reply
 * as a toast.
 */
final class UpdateDataClickListener implements android.content.DialogInterface.OnClickListener
{
    UpdateDataClickListener(SHX606DevicveDetailMenuActivity shx606devicvedetailmenuactivity)
    {
        activity = shx606devicvedetailmenuactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Map map = new HashMap();
        map.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
        String s = ApiClient.invoke("SHX606UpdateData", map);
        activity.showToast(s);
        // The dialog is dismissed only after the call has returned.
        dialoginterface.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
