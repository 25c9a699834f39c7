/*
 * Dialog button handler that logs out from the report screen: it closes the dialog, resets the
 * global page index to 0, opens the login screen and finishes this activity.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvalia.android.config.GlobalConfig;

final class ReportLogoutClickListener implements DialogInterface.OnClickListener {
    final WebViewReportActivity activity;

    ReportLogoutClickListener(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        GlobalConfig.setPageIndex(0);
        // The login screen opens through the report activity's startActivityWithAnim, not plain
        // startActivity.
        this.activity.startActivityWithAnim(intent);
        LoginActivity.loginInProgress = true;
        this.activity.finish();
    }
}
