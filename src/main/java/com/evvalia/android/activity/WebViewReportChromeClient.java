/*
 * Chrome client for the report screen that closes the progress dialog once page progress reaches
 * 100; lower values are ignored.
 */
package com.evvalia.android.activity;

import android.webkit.WebView;

final class WebViewReportChromeClient extends JsDialogChromeClient {
    final WebViewReportActivity activity;

    WebViewReportChromeClient(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public final void onProgressChanged(WebView view, int i) {
        if (i == 100) {
            this.activity.progressDialog.dismiss();
        }
    }
}
