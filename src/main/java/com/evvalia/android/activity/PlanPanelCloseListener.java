/*
 * Leaves point-picking mode: hides the point popup, resets whichever address field was being
 * picked, start or end, to the point-on-map text, and shows the route dialog again if one exists.
 * With pickingPoint false, BaiduMapTouchListener passes touches back to the map.
 */
package com.evvalia.android.activity;

import android.view.View;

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
    this.activity.pointPopup.setVisibility(View.GONE);
    if (this.activity.selectingStart) {
      this.activity.startAddressText.setText(R.string.point_on_map);
    } else {
      this.activity.endAddressText.setText(R.string.point_on_map);
    }
    if (this.activity.routeDialog != null) {
      this.activity.routeDialog.show();
    }
  }
}
