/*
 * Chrome client for the web view screen that closes the loading dialog once page progress reaches
 * 100; lower values are ignored.
 */
package com.evvalia.android.activity;

import android.webkit.WebView;

final class WebViewChromeClient extends JsDialogChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    public final void onProgressChanged(WebView view, int i) {
        if (i == 100) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
