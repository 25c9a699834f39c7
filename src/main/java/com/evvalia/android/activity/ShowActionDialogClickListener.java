package com.evvalia.android.activity;

import android.view.View;

import com.evvalia.android.dialog.DeviceDetailDialog;

/**
 * Opens the device detail dialog for this activity.
 */
final class ShowActionDialogClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  ShowActionDialogClickListener(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
  {
    this.activity = paramCopyOfgaodeMapActivity;
  }
  
  public final void onClick(View paramView)
  {
    new DeviceDetailDialog(this.activity).show();
  }
}
