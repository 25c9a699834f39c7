/*
 * Shows the server's report page in a WebView for the logged-in user. onCreate builds the report
 * address from the saved login name, the language and the app key. It then copies the API client's
 * cookies into the WebView so the page shares that session, and only after that loads the page.
 * The back key walks the WebView's history before leaving, and the logout button asks for
 * confirmation first.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import org.apache.http.cookie.Cookie;

public class WebViewReportActivity extends BaseActivity {

	private WebView webView;

	ProgressDialog progressDialog;
	private String reportUrl;
	/**
	 * Read once when the activity is constructed, so a later change to GlobalConfig.serverHost
	 * does not affect a report already open.
	 */
	private String host = GlobalConfig.serverHost;

	// Copies the HTTP client's session cookies into the WebView
	private void syncCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		if (ApiClient.cookieStore != null) {

			// Session cookies are cleared before the client's cookies are added.
			cookieManager.removeSessionCookie();

			// One cookie a call: the text after the first pair would be read as its attributes.
			for (int i = 0; i < ApiClient.cookieStore.getCookies().size(); i++) {
				Cookie c = ApiClient.cookieStore.getCookies().get(i);
				String cookieStr = c.getName() + "=" + c.getValue() + ";";
				// Each cookie is scoped to the server host; for example, a cookie A with value 1
				// becomes "A=1;domain=" followed by the host.
				cookieStr += "domain=" + host;
				cookieManager.setCookie(host, cookieStr);
			}
			// Flushes the copied cookies so they apply to the page load that follows.
			CookieSyncManager.getInstance().sync();
		}
	}

	@Override
	protected final void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.logout_confirm);
		builder.setTitle(R.string.logout_title);
		builder.setPositiveButton(R.string.logout_confirm_title,
				new ReportLogoutClickListener(this));

		builder.setNegativeButton(R.string.logout_cancel,
				new ReportDismissClickListener(this));

		builder.create().show();
	}

	@Override
	public void btn_logout(View view) {
		showConfirmDialog();
	}

	@Override
	public void btn_return(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewreport);
		TextView lblTitle =(TextView) findViewById(R.id.lblTitle);
		lblTitle.setText(getString(R.string.lblReport));
		// English locales get "en-us" as the report language, and every other locale gets "zh-cn".
		String languageTag = "en";
		if (getResources().getConfiguration().locale.getLanguage().equals(
				languageTag)) {
			languageTag = "en-us";
		} else {
			languageTag = "zh-cn";
		}
		ActivityCollector.getInstance().addActivity(this);
		SharedPreferences settings = getSharedPreferences("LoginOpt", Context.MODE_PRIVATE);
		Boolean isRememberPwd = settings.getBoolean("islogin_cb_savepwd", true);
		Boolean isAutoLogin = settings.getBoolean("islogin_cb_AutoLogin",
				false);

		// An absent login name gives an empty UserName, and Uri.encode escapes the name for the
		// query string.
		String userName = settings.getString("LoginName", "");

		// The page knows the user by the session cookie synced below; the password stays out of
		// the address.
		reportUrl = "http://" + host + "/Server/mobileweb/report.aspx?language="
				+ languageTag + "&UserName=" + Uri.encode(userName)
				+ "&Key=" + GlobalConfig.appKey;

		webView = (WebView) findViewById(R.id.webViewReport);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebViewReportChromeClient(this));

		// Cookies are synced before loadUrl so that the first request already carries the session.
		syncCookies();

		progressDialog = ProgressDialog.show(this, "tip", "loading...");
		// Back can dismiss the loading dialog.
		progressDialog.setCancelable(true);

		webView.loadUrl(reportUrl);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first, and the key reaches the activity only when
		// there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
