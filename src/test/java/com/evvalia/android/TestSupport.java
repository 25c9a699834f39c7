/*
 * Gives each test a new PlatformServer on a free port and a fresh login. It also offers static
 * helpers that drive Robolectric: running the main looper until a condition holds, catching the
 * next started activity, and finding views and texts in a view tree. AppStart uses startServer,
 * awaitStarted and texts without extending the class. startServer resets the global state in
 * GlobalConfig and the ApiClient cookie store, so tests do not see each other's session or picked
 * device.
 */
package com.evvalia.android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.view.XListView;
import com.evvalia.stub.server.PlatformServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared set-up of the job tests: the server stand-in on 127.0.0.1, a logged-in session, and
 * waiting for the app's background tasks and threads. Job tests extend it.
 */
public class TestSupport {

	/** The running test's own server stand-in. */
	protected PlatformServer server;

	/** Each test starts with a fresh server stand-in and logged in as demo. */
	@Before
	public void startServerAndLogIn() throws IOException {
		// A new server per test, so rows added by addCopies never reach the next test.
		server = startServer();
		login("demo", "demo123");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts a fresh server stand-in and points the app at it. */
	public static PlatformServer startServer() throws IOException {
		// Port 0 lets the system pick a free port, which port() reads back.
		PlatformServer server = PlatformServer.start(0);
		GlobalConfig.serverHost = "127.0.0.1:" + server.port();
		GlobalConfig.deviceLocation = null;
		GlobalConfig.currentUser = null;
		// Drops the old session cookie, so later calls run logged out until login().
		ApiClient.cookieStore.clear();
		return server;
	}

	/** Logs in as the login screen does: the session cookie, the account and the token. */
	public static void login(String account, String password) {
		// Fails the test at once when the server refuses the account.
		assertTrue(ApiClient.login(account, password));
		GlobalConfig.setAccount(account);
		GlobalConfig.token = password;
	}

	/**
	 * Adds n copies of the seed row whose key has the value, for the tests that need more rows than
	 * the seed has; in copy i (from 1) each named field is set to its format with i.
	 */
	protected void addCopies(String table, String key, String value, int n, String... fieldFormats) {
		for (JsonElement e : server.table(table).getAsJsonArray()) {
			// Only rows that have the key with exactly that string value match.
			if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
				for (int i = 1; i <= n; i++) {
					JsonObject copy = e.getAsJsonObject();
					// fieldFormats come in name and format pairs, e.g. "Serialnumber",
					// "8600000000010%02d" gives 860000000001003 in copy 3; an odd count throws
					// ArrayIndexOutOfBoundsException.
					for (int f = 0; f < fieldFormats.length; f += 2) {
						copy.addProperty(fieldFormats[f], String.format(fieldFormats[f + 1], i));
					}
					server.add(table, copy);
				}
				// Only the first matching row is copied.
				return;
			}
		}
		fail("no " + key + " " + value + " in " + table);
	}

	/** The seed's 8 devices and 23 more, for two pages of the device lists. */
	protected void addDevicesForTwoPages() {
		// Copies 1 to 23 get serials ending 01 to 23 and names 粤B-C0001 to 粤B-C0023, giving 31
		// devices in all.
		addCopies("devices", "Serialnumber", "860000000000001", 23, "Serialnumber", "8600000000010%02d",
				"DeviecName", "粤B-C%04d");
	}

	/** Picks a device as the device list does. */
	public static MobileDevicAndLocation pick(String serial) {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(GlobalConfig.account);
		opt.setSerialnumber(serial);
		// Page 1 of size 1, so the first row is the device with that serial; a null answer or
		// empty rows throw and fail the test.
		opt.setPageIndex(1);
		opt.setPageSize(1);
		GlobalConfig.deviceLocation = ApiClient.searchDevices(opt).getRows().get(0);
		return GlobalConfig.deviceLocation;
	}

	/** Runs the main looper until the condition holds (background work posts back to it). */
	public static void await(Callable<Boolean> condition) {
		// Gives up after 15 s.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				// Runs what is queued on the main looper, where background tasks post their
				// results.
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting");
				}
				// The short sleep lets the app's own threads make progress between checks.
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Exceptions from the condition, or an interrupt, become a failure; the AssertionError
			// from fail() is not an Exception and passes through unchanged.
			throw new AssertionError(e);
		}
	}

	/** The next activity the app started, waiting for it. */
	public static Intent awaitStarted() {
		final Intent[] started = new Intent[1];
		// getNextStartedActivity() removes the Intent from the queue, so each started activity is
		// returned once; the array holds it because the lambda cannot assign a local variable.
		await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Every visible text on the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// An invisible or gone view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons are TextViews too, so their labels are included; empty texts are skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** The app's text of a string resource. */
	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The text of the TextView with that id below the root. */
	public static String text(View root, int id) {
		// Throws when no view has the id or when that view is not a TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The first TextView or button below the root that shows the text. */
	public static View find(View view, String text) {
		// The search is depth first with children in order, so the first match in layout order
		// wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static View find(Activity activity, int text) {
		// text is a string resource id, turned into the screen's text first.
		return find(activity.getWindow().getDecorView(), activity.getString(text));
	}

	/** The first view of the type below the root. */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs what the lists post 2 s later. */
	public static void later() {
		// Advances the looper's clock by 2 s, running every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** Clicks the list's "load more" footer, its last row, and runs what the list posts then. */
	public static void loadMore(XListView list) {
		// The adapter includes the header and footer rows; the last row is the footer's
		// LinearLayout, whose first child is the TextView with the load more click listener.
		ListAdapter rows = list.getAdapter();
		((ViewGroup) rows.getView(rows.getCount() - 1, null, list)).getChildAt(0).performClick();
		later();
	}
}
