/*
 * Opens the web page whose address comes in the "URL" extra inside an in-app WebView. A cancelable
 * progress dialog is shown while the page loads.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

/**
 * 网页界面，地址由"URL"传入
 */
public class WebViewActivity extends BaseActivity {

	private WebView webView;

	/**
	 * 加载进度框，页面加载完成后关闭
	 */
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webviewactivity);
		ActivityCollector.getInstance().addActivity(this);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// With a WebViewClient set, links open inside this WebView and not in an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebViewChromeClient(this));

		loadingDialog = ProgressDialog.show(this, getString(R.string.request_prompt),
				getString(R.string.loading_data));
		// Back can close the dialog without stopping the page load.
		loadingDialog.setCancelable(true);

		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
