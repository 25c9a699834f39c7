/*
 * The item-click listener for the card history list. onItemClick is empty, so tapping a row has no
 * effect.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class UnicomItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    UnicomItemClickListener(UnicomHistoryListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }

    final UnicomHistoryListActivity activity;
}
