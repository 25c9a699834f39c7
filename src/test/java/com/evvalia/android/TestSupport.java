package com.evvalia.android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.stub.server.PlatformServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared set-up of the job tests: the server stand-in on 127.0.0.1, a logged-in session, and
 * waiting for the app's background tasks and threads.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts a fresh server stand-in and points the app at it. */
	public static PlatformServer startServer() throws IOException {
		PlatformServer server = PlatformServer.start(0);
		GlobalConfig.serverHost = "127.0.0.1:" + server.port();
		GlobalConfig.deviceLocation = null;
		GlobalConfig.currentUser = null;
		ApiClient.cookieStore.clear();
		return server;
	}

	/** Logs in as the login screen does: the session cookie, the account and the token. */
	public static void login(String account, String password) {
		assertTrue(ApiClient.login(account, password));
		GlobalConfig.setAccount(account);
		GlobalConfig.token = password;
	}

	/** Picks a device as the device list does. */
	public static MobileDevicAndLocation pick(String serial) {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(GlobalConfig.account);
		opt.setSerialnumber(serial);
		opt.setPageIndex(1);
		opt.setPageSize(1);
		GlobalConfig.deviceLocation = ApiClient.searchDevices(opt).getRows().get(0);
		return GlobalConfig.deviceLocation;
	}

	/** Runs the main looper until the condition holds (background work posts back to it). */
	public static void await(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The next activity the app started, waiting for it. */
	public static Intent awaitStarted() {
		final Intent[] started = new Intent[1];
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
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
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
}
