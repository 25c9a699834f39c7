/*
 * Posted to the UI thread by RefreshTimerTask on each tick; when a device is selected it starts a
 * new DeviceDetailTask for the activity, and otherwise it does nothing.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;

final class RefreshPostRunnable
  implements Runnable
{
  final RefreshTimerTask timerTask;
  
  RefreshPostRunnable(RefreshTimerTask timerTask)
  {
    this.timerTask = timerTask;
  }
  
  public final void run()
  {
    if (GlobalConfig.deviceLocation != null) {
      new DeviceDetailTask(this.timerTask.activity).execute(new Void[0]);
    }
  }
}
