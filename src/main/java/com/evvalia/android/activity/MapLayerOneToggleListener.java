package com.evvalia.android.activity;

import android.view.View;

/**
 * Chooses the button backgrounds from the state that toggleLayerOne returns. Nothing happens while
 * locationCache is null.
 */
final class MapLayerOneToggleListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  MapLayerOneToggleListener(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
  {
    this.activity = paramCopyOfgaodeMapActivity;
  }
  
  public final void onClick(View paramView)
  {
    if (this.activity.locationCache == null) {
      return;
    }
    // A false return selects the first background pair. The second button gets the same background
    // either way.
    if (!this.activity.locationCache.toggleLayerOne())
    {
      this.activity.zoomInButton.setBackgroundResource(2130837872);
      this.activity.zoomOutButton.setBackgroundResource(2130837576);
      return;
    }
    this.activity.zoomInButton.setBackgroundResource(2130837577);
    this.activity.zoomOutButton.setBackgroundResource(2130837576);
  }
}
