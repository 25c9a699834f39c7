/*
 * Routes a tap in the settings list by the tapped item's title. The title is compared with the
 * activity's contract, exit, about and feedback titles. A match opens that screen, or shows the
 * SettingActionHelper for the exit title. Any other title opens DRS_DataListActivity.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.andriod.common.SettingActionHelper;

final class SettingItemClickListener
    implements AdapterView.OnItemClickListener
{

    SettingItemClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Object obj = activity.listView.getItemAtPosition(position);
        // A position with no item does nothing.
        if(obj != null)
        {
            // Every item must be a SettingItem with a non-null title, because equals is called on
            // that title.
            SettingItem item = (SettingItem)obj;
            if(item.getTitle().equals(activity.contractTitle))
            {
                Intent intent = new Intent(activity.getApplicationContext(), ContractActitity.class);
                // Each screen here is opened through the activity's startActivityWithAnim and not
                // by starting the intent directly.
                activity.startActivityWithAnim(intent);
            } else
            if(item.getTitle().equals(activity.exitTitle))
            {
                (new SettingActionHelper(activity, (byte)0)).show();
            } else
            if(item.getTitle().equals(activity.aboutTitle))
            {
                Intent intent = new Intent(activity.getApplicationContext(), aboutActivity.class);
                activity.startActivityWithAnim(intent);
            } else
            if(item.getTitle().equals(activity.feedbackTitle))
            {
                Intent intent = new Intent(activity.getApplicationContext(), FeedbackActivity.class);
                activity.startActivityWithAnim(intent);
            } else
            {
                // This is the fallback for every title not matched above, so a new row with any
                // other title opens this screen.
                Intent intent = new Intent(activity.getApplicationContext(), DRS_DataListActivity.class);
                activity.startActivityWithAnim(intent);
            }
        }
    }

    final SettingActivity activity;
}
