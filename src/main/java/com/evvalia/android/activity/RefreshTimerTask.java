/*
 * Each timer tick posts RefreshPostRunnable to the UI thread, then, still on the timer thread,
 * sets routePending and calls requestLocation.
 */
package com.evvalia.android.activity;

import java.util.TimerTask;

final class RefreshTimerTask
  extends TimerTask
{
  final CopyOfgaodeMapActivity activity;
  
  RefreshTimerTask(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    this.activity.runOnUiThread(new RefreshPostRunnable(this));
    this.activity.routePending = true;
    this.activity.requestLocation();
  }
}
