/*
 * Saves the push-message switch into the private "push_msg" preferences under the key "push". It
 * then starts or stops the pop-message service to match. GlobalConfig.serviceRunning prevents a
 * second start and prevents stopping a service that is not running.
 */
package com.evvalia.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.evvalia.android.config.GlobalConfig;

final class PushSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    PushSwitchListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("push_msg", Context.MODE_PRIVATE).edit();
        editor.putBoolean("push", isChecked);
        // commit writes synchronously, so the choice is stored before the service changes state.
        editor.commit();
        if(isChecked)
        {
            if(!GlobalConfig.serviceRunning)
                GlobalConfig.startPopMessageService(activity);
        } else
        if(GlobalConfig.serviceRunning)
            GlobalConfig.stopPopMessageService(activity);
    }

    final SettingActivity activity;
}
