/*
 * Exercises the smaller screens against PlatformServer: feedback sending and its records, about's
 * logout, the contract link into WebViewActivity, the more-apps and manuals launchers, the report
 * WebViews with the session cookies, and a chat message that PopMessageServer shows again. Each
 * step builds the next screen from the intent the previous click started. tearDown clears the
 * static LoginActivity.loginInProgress so no test begins with a login marked as running.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.evvalia.android.Server.PopMessageServer;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.net.api.ApiClient;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Feedback, the about/contract/more-apps/manuals screens, the web report and sending a message. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndInfoScreensTest extends TestSupport {

	@After
	public void tearDown() {
		// Static state outlives a test in the same process, so it is reset after every one.
		LoginActivity.loginInProgress = false;
	}

	@Test
	public void feedbackRefusesEmptyContentAndASentOneShowsInTheRecords() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Content of spaces only is refused with the same toast as empty content.
		feedback.etContent.setText("   ");
		feedback.findViewById(R.id.btn_submit_feedback).performClick();
		assertEquals(feedback.getString(R.string.please_input_contents), ShadowToast.getTextOfLatestToast());

		feedback.etTitle.setText("13800000009");
		feedback.etContent.setText("Playback stops at midnight");
		feedback.findViewById(R.id.btn_submit_feedback).performClick();
		// Sending is asynchronous, so the test waits for the success toast.
		await(() -> feedback.getString(R.string.message_feed_success).equals(ShadowToast.getTextOfLatestToast()));

		// This click is what starts FeedbackRecordActivity, built from the intent it started.
		feedback.findViewById(R.id.iv_clear_content).performClick();
		Activity records = Robolectric.buildActivity(FeedbackRecordActivity.class, awaitStarted()).setup().get();
		await(() -> texts(records).contains("Playback stops at midnight"));
		// The sent feedback joins the account's earlier records, three rows in all.
		assertEquals(3, ((ListView) records.findViewById(android.R.id.list)).getCount());
	}

	@Test
	public void aboutLogsOutAndTheMapScreenOpens() {
		aboutActivity about = Robolectric.buildActivity(aboutActivity.class).setup().get();
		assertTrue(texts(about).contains(about.getString(R.string.label_back)));
		find(about, R.string.label_logout).performClick();
		// Confirming the logout dialog starts LoginActivity and finishes about.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertTrue(about.isFinishing());

		Activity map = Robolectric.buildActivity(GooglemapActivity.class).setup().get();
		assertTrue(texts(map).contains(map.getString(R.string.label_back)));
	}

	@Test
	public void contractLinkOpensTheShopPage() {
		ContractActitity contract = Robolectric.buildActivity(ContractActitity.class).setup().get();
		contract.findViewById(R.id.tv_shoplink).performClick();
		Intent intent = awaitStarted();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.webView);
		// Only an http URL is passed on, and the page loads exactly that URL.
		assertTrue(intent.getStringExtra("URL").startsWith("http://"));
		assertEquals(intent.getStringExtra("URL"), shadowOf(web).getLastLoadedUrl());
		// the page's prompt closed by a touch outside still answers the page
		JsPromptResult prompt = ShadowJsPromptResult.newInstance();
		// The chrome client's prompt handler is called directly; a cancel of its dialog, not only
		// a button, must still answer the JsPromptResult.
		shadowOf(web).getWebChromeClient().onJsPrompt(web, null, "?", "", prompt);
		ShadowDialog.getLatestDialog().cancel();
		// Runs the cancel handling queued on the main looper before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(prompt).wasCancelled());
	}

	@Test
	public void moreAppsOpensItsScreens() {
		// UnicomHistoryListActivity is handed the picked device as the DEVICE extra, so one must
		// be picked first.
		pick("860000000000001");
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		int[] ids = { R.id.speed_way, R.id.nav_history, R.id.electric_map, R.id.anti_Fraud };
		Class<?>[] screens = { ActivityAmapNavigationInput.class, UnicomHistoryListActivity.class,
				GaodeMapLocationActivity.class, WebViewReportActivity.class };
		// ids and screens are parallel: button i must start screen i.
		for (int i = 0; i < ids.length; i++) {
			more.findViewById(ids[i]).performClick();
			Intent intent = awaitStarted();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (screens[i] == UnicomHistoryListActivity.class) {
				assertEquals("860000000000001", ((MobileDevicAndLocation) intent.getSerializableExtra("DEVICE")).getSerialnumber());
			}
			// Each screen is built and torn down at once so nothing it starts runs on into the
			// next step.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().pause().stop().destroy();
		}
	}

	@Test
	public void manualsOpenTheirAssetPages() throws Exception {
		ProductManualsActivity manuals = Robolectric.buildActivity(ProductManualsActivity.class).setup().get();
		int[] ids = { R.id.index, R.id.android_app, R.id.ios_app, R.id.platform };
		String[] pages = { "product", "android_client", "ios_client", "platform" };
		for (int i = 0; i < ids.length; i++) {
			manuals.findViewById(ids[i]).performClick();
			ProductIntroduceActivity page = Robolectric.buildActivity(ProductIntroduceActivity.class,
					awaitStarted()).setup().get();
			// All four buttons open ProductIntroduceActivity, each with its own asset folder.
			assertEquals("file:///android_asset/" + pages[i] + "/index.html", shadowOf(page.webView).getLastLoadedUrl());
			// AssetManager.open throws when the asset is missing, so this proves the loaded page
			// exists.
			page.getAssets().open(pages[i] + "/index.html").close();
		}
	}

	@Test
	public void reportPagesLoadWithTheSessionCookie() throws Exception {
		// The report URL takes its user name from the saved LoginOpt preferences; the saved
		// password must never appear in it.
		RuntimeEnvironment.getApplication().getSharedPreferences("LoginOpt", 0).edit()
				.putString("LoginName", "demo").putString("PassWord", "demo123").commit();
		// the session's cookies all go to the WebView, not the first alone
		ApiClient.cookieStore.addCookie(new BasicClientCookie("lang", "zh"));
		Activity report = Robolectric.buildActivity(WebViewReportActivity.class).setup().get();
		String url = shadowOf((WebView) report.findViewById(R.id.webViewReport)).getLastLoadedUrl();
		// GlobalConfig.serverHost is where the test server answers.
		assertTrue(url, url.startsWith("http://" + GlobalConfig.serverHost + "/Server/mobileweb/report.aspx?language="));
		assertTrue(url, url.contains("&UserName=demo&Key="));
		assertFalse(url, url.contains("demo123"));
		assertTrue(CookieManager.getInstance().getCookie(url).contains("lang=zh"));
		// the page as the WebView fetches it with the cookies it was given is the account's report
		assertTrue(page(url).contains("Devices of demo"));
		// a key other than back leaves the report open
		report.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(report.isFinishing());

		// Cleared so the cookie found next can come only from reportActivity, the second screen
		// that loads the same page.
		CookieManager.getInstance().removeAllCookie();
		Robolectric.buildActivity(reportActivity.class).setup();
		assertTrue(CookieManager.getInstance().getCookie(url).contains("lang=zh"));
		assertTrue(page(url).contains("Devices of demo"));
	}

	@Test
	public void aSentMessageGoesToTheServerAndTheServiceShowsIt() {
		// The dealer account, whose messages the server stores.
		login("demo_dealer", "dealer123");
		ActivityController<SendMsgActivity> controller = Robolectric.buildActivity(SendMsgActivity.class).setup();
		SendMsgActivity chat = controller.get();
		// An empty message is refused before anything is sent.
		chat.findViewById(R.id.btn_send).performClick();
		assertEquals(chat.getString(R.string.message_content_empty), ShadowToast.getTextOfLatestToast());

		((EditText) chat.findViewById(R.id.send_content)).setText("Where is the car?");
		chat.findViewById(R.id.btn_send).performClick();
		await(() -> server.table("messages").toString().contains("Where is the car?"));

		// startCommand with flags 0 and start id 1; once the service runs, the chat shows the sent
		// text a second time, the count the wait below looks for.
		ServiceController<PopMessageServer> service = Robolectric.buildService(PopMessageServer.class).create().startCommand(0, 1);
		await(() -> Collections.frequency(texts(chat), "Where is the car?") == 2);
		service.destroy();
		controller.pause().stop().destroy();
	}

	/**
	 * Fetches a URL the way the WebView would, sending the cookies CookieManager holds for it, and
	 * returns the body as UTF-8; try-with-resources closes the stream.
	 */
	private static String page(String url) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
		try (InputStream in = http.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
