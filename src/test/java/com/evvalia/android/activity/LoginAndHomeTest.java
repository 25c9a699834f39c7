/*
 * Exercises the login screen and the home tab host under Robolectric. The login tests fill the two
 * fields and click login. They read the outcome from the latest alert dialog, the next started
 * intent, GlobalConfig, the login preferences and the server's tokens table. The tab test logs in,
 * builds HomeActivity once per locale, and opens the intent behind each of the first four tabs as
 * its own activity. Static state such as loginInProgress, the account and the page index lives on
 * between activities, so tests reset it where an assertion depends on it.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest extends TestSupport {

	@Before
	public void setUp() throws Exception {
		// The flag is static, and the logout test in MainMenuAndSettingsTest leaves it true;
		// clearing it gives every test here the same starting value.
		LoginActivity.loginInProgress = false;
		// the token task reads the device id, a permission granted at install
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
	}

	/**
	 * The fields must be filled before the click, because the click sends whatever they hold; the
	 * password goes into the field with id txtviewtokeninput.
	 */
	private static void clickLogin(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.txtview_usernameinput)).setText(account);
		((EditText) login.findViewById(R.id.txtviewtokeninput)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void aWrongPasswordShowsTheFailureAndRetryThenTheRightOneOpensHome() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		clickLogin(login, "demo", "wrong");
		// The test waits for both the thread ending and the progress dialog closing, so the
		// failure dialog read next is the one the finished attempt raised.
		await(() -> !login.loginThread.isAlive() && !login.progressDialog.isShowing());
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(failed.isShowing());
		assertEquals(login.getString(R.string.login_failed), shadowOf(failed).getMessage().toString());
		// Dismissing the failure must leave login as it was, with nothing started and the activity
		// not finishing, so the same screen can retry.
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> !failed.isShowing());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());

		clickLogin(login, "demo", "demo123");
		assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("demo", GlobalConfig.getAccount());
		assertTrue(server.table("tokens").getAsJsonObject().has("demo"));
	}

	@Test
	public void savedPasswordAndAutoLoginAreUsedOnTheNextStart() {
		LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((CheckBox) first.findViewById(R.id.islogin_cb_AutoLogin)).setChecked(true);
		clickLogin(first, "demo", "demo123");
		awaitStarted();

		// Clearing the static account means the check below can pass only if the second start logs
		// in again by itself, with no click.
		GlobalConfig.account = null;
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("demo", ((EditText) next.findViewById(R.id.txtview_usernameinput)).getText().toString());
		assertEquals("demo123", ((EditText) next.findViewById(R.id.txtviewtokeninput)).getText().toString());
		assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertEquals("demo", GlobalConfig.getAccount());

		// unchecked, the password is not kept
		((CheckBox) next.findViewById(R.id.islogin_cb_savepwd)).setChecked(false);
		clickLogin(next, "demo", "demo123");
		awaitStarted();
		// The key is written as an empty string, not removed; a removed key would return the null
		// default.
		assertEquals("", next.getSharedPreferences("LoginOpt", 0).getString("PassWord", null));
	}

	/**
	 * Robolectric's TabHost keeps each tab's indicator on the host, not on the TabWidget where
	 * HomeActivity hides the fifth one; this puts it on the widget as the platform does.
	 */
	@Implements(TabHost.class)
	public static class TabWidgetShadow extends ShadowTabHost {
		@RealObject
		TabHost host;

		@Implementation
		@Override
		protected void addTab(TabHost.TabSpec spec) {
			super.addTab(spec);
			View indicator = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
			// A view can have only one parent, and addView throws if it still has one, so the
			// indicator is taken off the host first.
			host.removeView(indicator);
			getTabWidget().addView(indicator);
		}
	}

	@Test
	@Config(shadows = TabWidgetShadow.class)
	public void theHomeTabsOpenTheirScreensInBothLocales() {
		login("demo", "demo123");
		// Row 0 belongs to en and row 1 to zh-rCN; only the second tab's screen differs between
		// them.
		Class<?>[][] screens = {
				{ MainActivity.class, WebGoogleMapActivity.class, DevicelistActivity.class, AlarmlistActivity.class },
				{ MainActivity.class, CopyOfgaodeMapActivity.class, DevicelistActivity.class, AlarmlistActivity.class } };
		String[] locales = { "en", "zh-rCN" };
		for (int l = 0; l < locales.length; l++) {
			RuntimeEnvironment.setQualifiers(locales[l]);
			// The page index is static and the main menu's map entry sets it to 1, so each home
			// build starts from 0.
			GlobalConfig.setPageIndex(0);
			ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
			TabHost tabs = home.get().getTabHost();
			// The fifth indicator can be read off the widget only because TabWidgetShadow moved it
			// there.
			assertEquals(View.GONE, tabs.getTabWidget().getChildAt(4).getVisibility());
			for (int i = 0; i < 4; i++) {
				tabs.setCurrentTab(i);
				Intent content = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(
						((ShadowTabHost) Shadow.extract(tabs)).getCurrentTabSpec())).getContentAsIntent();
				assertEquals(locales[l] + " tab " + i, screens[l][i].getName(), content.getComponent().getClassName());
				// The screen is built from the tab's own intent, and the check that follows is
				// that it did not finish on being opened with it.
				ActivityController<? extends Activity> screen = Robolectric.buildActivity(
						screens[l][i].asSubclass(Activity.class), content).setup();
				await(() -> true);
				assertFalse(screen.get().isFinishing());
				// Each screen is torn down before the next tab, and each home before the
				// qualifiers change.
				screen.pause().stop().destroy();
			}
			home.pause().stop().destroy();
		}
	}
}
