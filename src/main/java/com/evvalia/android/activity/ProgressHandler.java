/*
 * Runs UI updates posted by code: what 0 redraws the trail progress bar and its percentage text, 1
 * shows the info panel and hides the toolbar, 2 does the reverse, and any other code changes
 * nothing.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHandler
  extends Handler
{
  final CopyOfgaodeMapActivity activity;
  
  ProgressHandler(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0: 
      if ((this.activity.retryCount != 0) && (this.activity.trail != null))
      {
        // The float cast keeps the division fractional: 30 trail points against a retryCount of
        // 120 give 25.0, shown as 25.0%, while the bar gets the truncated int; the zero check
        // above prevents dividing by zero.
        float f = (float)this.activity.trail.size() / this.activity.retryCount * 100.0F;
        this.activity.progressBar.setProgress((int)f);
        this.activity.progressText.setText("已完成：" + f + "%");
      }
      break;
    case 1: 
      this.activity.infoPanel.setVisibility(View.VISIBLE);
      this.activity.toolbar.setVisibility(View.GONE);
      break;
    case 2: 
      this.activity.infoPanel.setVisibility(View.GONE);
      this.activity.toolbar.setVisibility(View.VISIBLE);
      break;
    default: 
      break;
    }
    super.handleMessage(msg);
  }
}
