/*
 * Dialog button handler that logs out from the about screen: it closes the dialog, resets the
 * global page index to 0, opens the login screen and finishes this activity.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvalia.android.config.GlobalConfig;

final class AboutLogoutClickListener implements DialogInterface.OnClickListener {
    final aboutActivity activity;

    AboutLogoutClickListener(aboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        GlobalConfig.setPageIndex(0);
        this.activity.startActivity(intent);
        // The login screen starts later on the main thread, so this static flag is already set
        // when it runs.
        LoginActivity.loginInProgress = true;
        this.activity.finish();
    }
}
