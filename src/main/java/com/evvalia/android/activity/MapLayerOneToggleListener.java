/*
 * Calls toggleLayerOne on the activity's location cache and sets the two step buttons from the
 * result: false shows zoomInButton with the disabled previous-step background, true shows both
 * enabled. Until locationCache exists the click does nothing.
 */
package com.evvalia.android.activity;

import android.view.View;

final class MapLayerOneToggleListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  MapLayerOneToggleListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (this.activity.locationCache == null) {
      return;
    }
    if (!this.activity.locationCache.toggleLayerOne())
    {
      this.activity.zoomInButton.setBackgroundResource(R.drawable.btn_prev_step_disabled);
      this.activity.zoomOutButton.setBackgroundResource(R.drawable.btn_next_step);
      return;
    }
    this.activity.zoomInButton.setBackgroundResource(R.drawable.btn_prev_step);
    this.activity.zoomOutButton.setBackgroundResource(R.drawable.btn_next_step);
  }
}
