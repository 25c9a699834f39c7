package com.evvalia.android.activity;

import android.view.View;

final class EDogButtonClickListener
  implements View.OnClickListener
{
  final EDogMainActivity activity;

  EDogButtonClickListener(EDogMainActivity eDogMainActivity)
 {
    super();
    activity = eDogMainActivity;
  }

  /**
   * Dispatches by view id, and other ids are ignored. The last case needs no break because it ends
   * the switch.
   */
  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131493421:
      activity.doSelect(paramView);
      break;
    case 2131493422:
      activity.doAdd(paramView);
    }
  }
}
