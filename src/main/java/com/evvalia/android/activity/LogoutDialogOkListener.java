/*
 * Confirms logout: closes the dialog, resets the page index to 0, opens LoginActivity, sets
 * LoginActivity.loginInProgress and finishes the current activity so it leaves the back stack.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvalia.android.config.GlobalConfig;

final class LogoutDialogOkListener
  implements DialogInterface.OnClickListener
{
  final BaseActivity activity;
  
  LogoutDialogOkListener(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    Intent intent = new Intent(this.activity.context, LoginActivity.class);
    GlobalConfig.setPageIndex(0);
    this.activity.startActivity(intent);
    // Setting this after startActivity still comes before the login screen starts, because the
    // launch is carried out only after this handler returns on the main thread.
    LoginActivity.loginInProgress = true;
    this.activity.finish();
  }
}
