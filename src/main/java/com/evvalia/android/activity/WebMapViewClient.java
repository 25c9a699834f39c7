/*
 * The WebView client for the map page. It shows the last location each time a page finishes
 * loading, and it keeps link loads inside the same WebView.
 */
package com.evvalia.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebMapViewClient extends WebViewClient
{

    WebMapViewClient(WebGoogleMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        activity.showLastLocation();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Loading the URL here and returning true keeps navigation inside this WebView.
        webview.loadUrl(s);
        return true;
    }

    final WebGoogleMapActivity activity;
}
