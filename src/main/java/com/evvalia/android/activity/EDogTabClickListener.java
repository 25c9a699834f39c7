/*
 * Switches between the EDog screen's two tabs. Both backgrounds are reset to unselected, the
 * clicked view's id is stored, and the matching tab is marked and shown through switchTab.
 */
package com.evvalia.android.activity;

import android.view.View;

final class EDogTabClickListener
  implements View.OnClickListener
{
  final EDogMainActivity activity;

	EDogTabClickListener(EDogMainActivity eDogMainActivity)
 {
   super();
   activity=eDogMainActivity;
 }

  public final void onClick(View view)
  {
    // Resetting both tabs first leaves exactly one tab marked after a click on either tab.
    activity.firstTab.setBackgroundResource(R.drawable.tab_bg);
    activity.secondTab.setBackgroundResource(R.drawable.tab_bg2);
    activity.selectedTabId = view.getId();
    switch (view.getId())
    {
    case R.id.tab_first:
      activity.firstTab.setBackgroundResource(R.drawable.tab_bg_selected);
      activity.switchTab(R.id.tab_first);
      break;
    case R.id.tab_second:
      activity.secondTab.setBackgroundResource(R.drawable.tab_bg2_selected);
      activity.switchTab(R.id.tab_second);
    }
  }
}
