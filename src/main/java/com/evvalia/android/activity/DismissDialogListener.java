package com.evvalia.android.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog and changes no other state.
 */
final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final BaseActivity activity;
  
  DismissDialogListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
