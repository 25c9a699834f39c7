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

  /**
   * Both tabs are reset to their unselected backgrounds first, then only the clicked one is
   * highlighted. selectedTabId is stored even for an id that matches neither tab.
   */
  public final void onClick(View paramView)
  {
    activity.firstTab.setBackgroundResource(2130837607);
    activity.secondTab.setBackgroundResource(2130837610);
    activity.selectedTabId = paramView.getId();
    switch (paramView.getId())
    {
    case 2131492907:
      activity.firstTab.setBackgroundResource(2130837608);
      activity.switchTab(2131492907);
      break;
    case 2131492908:
      activity.secondTab.setBackgroundResource(2130837611);
      activity.switchTab(2131492908);
    }
  }
}
