/*
 * Builds and shows a new DeviceDetailDialog for the map activity on every click, whatever view was
 * clicked.
 */
package com.evvalia.android.activity;

import android.view.View;

import com.evvalia.android.dialog.DeviceDetailDialog;

final class ShowActionDialogClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  ShowActionDialogClickListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    new DeviceDetailDialog(this.activity).show();
  }
}
