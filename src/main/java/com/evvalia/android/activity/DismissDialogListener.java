/*
 * Dialog button handler that dismisses the dialog it belongs to and does nothing else.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final BaseActivity activity;
  
  DismissDialogListener(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
