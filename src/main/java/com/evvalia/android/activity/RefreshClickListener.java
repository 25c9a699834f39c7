/*
 * Click handler that stops the activity's realtime refresh timer through stopRealtimeTimer and
 * does nothing else.
 */
package com.evvalia.android.activity;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  RefreshClickListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.stopRealtimeTimer();
  }
}
