package com.evvalia.android.activity;

import android.view.View;

/**
 * Cancels point picking and resets the address text for the side that was being picked.
 */
final class PlanPanelCloseListener
  implements View.OnClickListener
{
  final App_MyLocationBaidu activity;
  
  PlanPanelCloseListener(App_MyLocationBaidu activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.pickingPoint = false;
    // 8 is View.GONE.
    this.activity.pointPopup.setVisibility(8);
    if (this.activity.selectingStart) {
      this.activity.startAddressText.setText(2131362180);
    } else {
      this.activity.endAddressText.setText(2131362180);
    }
    // The route dialog is reopened only if one exists.
    if (this.activity.routeDialog != null) {
      this.activity.routeDialog.show();
    }
  }
}
