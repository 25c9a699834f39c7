/*
 * Shows a bundled HTML page from the app's assets in a WebView, choosing the page by the "type"
 * intent extra.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evvalia.andriod.common.ActivityCollector;

public class ProductIntroduceActivity extends BaseActivity {
	WebView webView;
	private String url = "file:///android_asset/product/index.html";
	private int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_fragment);
		ActivityCollector.getInstance().addActivity(this);
		if (getIntent() != null) {
			type = getIntent().getIntExtra("type", 0);
			// Types 1, 2 and 3 select their asset pages. Type 0, or any other value, keeps the
			// default product page already in url.
			switch (type) {
			case 1:
				url = "file:///android_asset/android_client/index.html";

				break;
			case 2:
				url = "file:///android_asset/ios_client/index.html";
				break;
			case 3:
				url = "file:///android_asset/platform/index.html";
				break;
			}
		}

		webView = (WebView) this.findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		// JavaScript is enabled before loadUrl, so the page's scripts can run on its first load.
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new ProductWebViewClient(this));
	}

}
