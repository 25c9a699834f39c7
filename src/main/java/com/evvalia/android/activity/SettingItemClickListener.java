package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.andriod.common.SettingActionHelper;

final class SettingItemClickListener
    implements AdapterView.OnItemClickListener
{

    SettingItemClickListener(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    /**
     * Routes a tapped setting by comparing its title with labels held by the activity; the first
     * match wins, and any unmatched title opens DRS_DataListActivity.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Object obj = activity.listView.getItemAtPosition(i);
        // A position with a null item is ignored.
        if(obj != null)
        {
            SettingItem settingitem = (SettingItem)obj;
            // A null title on a non-null item makes this equals call throw.
            if(settingitem.getTitle().equals(activity.contractTitle))
            {
                Intent intent2 = new Intent(activity.getApplicationContext(), ContractActitity.class);
                activity.startActivityWithAnim(intent2);
            } else
            if(settingitem.getTitle().equals(activity.exitTitle))
            {
                (new SettingActionHelper(activity, (byte)0)).show();
            } else
            if(settingitem.getTitle().equals(activity.aboutTitle))
            {
                Intent intent1 = new Intent(activity.getApplicationContext(), aboutActivity.class);
                activity.startActivityWithAnim(intent1);
            } else
            if(settingitem.getTitle().equals(activity.feedbackTitle))
            {
                Intent intent = new Intent(activity.getApplicationContext(), FeedbackActivity.class);
                activity.startActivityWithAnim(intent);
            } else
            {
                Intent intent3 = new Intent(activity.getApplicationContext(), DRS_DataListActivity.class);
                activity.startActivityWithAnim(intent3);
            }
        }
    }

    final SettingActivity activity;
}
