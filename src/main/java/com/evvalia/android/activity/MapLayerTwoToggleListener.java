/*
 * Counterpart of MapLayerOneToggleListener for toggleLayerTwo: a false result shows zoomOutButton
 * with the disabled next-step background, a true result shows both buttons enabled, and a null
 * locationCache makes the click do nothing.
 */
package com.evvalia.android.activity;

import android.view.View;

final class MapLayerTwoToggleListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  MapLayerTwoToggleListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (this.activity.locationCache == null) {
      return;
    }
    if (!this.activity.locationCache.toggleLayerTwo())
    {
      this.activity.zoomInButton.setBackgroundResource(R.drawable.btn_prev_step);
      this.activity.zoomOutButton.setBackgroundResource(R.drawable.btn_next_step_disabled);
      return;
    }
    this.activity.zoomInButton.setBackgroundResource(R.drawable.btn_prev_step);
    this.activity.zoomOutButton.setBackgroundResource(R.drawable.btn_next_step);
  }
}
