/*
 * Routes clicks from the EDog screen's select button to doSelect and from its add button to doAdd.
 * Clicks from any other view do nothing.
 */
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

  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_edog_select:
      activity.doSelect(view);
      break;
    case R.id.btn_edog_add:
      activity.doAdd(view);
    }
  }
}
