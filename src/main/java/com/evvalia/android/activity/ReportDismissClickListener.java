/*
 * Dialog button handler for the report screen that only closes the dialog; the stored activity
 * reference isn't read here.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class ReportDismissClickListener implements DialogInterface.OnClickListener {
    final WebViewReportActivity activity;

    ReportDismissClickListener(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
