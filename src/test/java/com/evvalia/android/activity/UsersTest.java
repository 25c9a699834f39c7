/*
 * Checks the sub-user list and the account screen it leads to. In the list, a type tab and the
 * name dialog filter the rows, and load more keeps both the filter and the rows, even when the
 * load fails. Tapping a row stores that user's login as the session key and starts account. The
 * account test sets the same key by hand and checks the fields the server fills in. It also checks
 * that the progress dialog closes when the server refuses the call.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.User;
import com.evvalia.android.net.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UsersTest extends TestSupport {

	@Test
	public void subUsersFilterByTypeAndNameAndATapOpensTheAccount() {
		userlistActivity screen = Robolectric.buildActivity(userlistActivity.class).setup().get();
		await(() -> screen.adapter != null);
		// Before any filter, the list holds 4 users. The fourth tab leaves 2 of them.
		assertEquals(4, screen.adapter.getCount());
		screen.findViewById(R.id.tabFourth).performClick();
		await(() -> screen.adapter.getCount() == 2);
		// load more keeps the type filter
		loadMore(screen.listView);
		assertEquals(2, screen.adapter.getCount());
		// a load more that fails keeps the rows for the name filter
		String host = GlobalConfig.serverHost;
		// Nothing listens on port 1 of the loopback address, so this load more fails. The host is
		// restored right after, so the name filters reach the server.
		GlobalConfig.serverHost = "127.0.0.1:1";
		loadMore(screen.listView);
		GlobalConfig.serverHost = host;
		filterByName(screen, "Chen");
		// The second name replaces the first rather than adding to it, which leaves only Liu Yang.
		filterByName(screen, "Liu");
		assertEquals(1, screen.adapter.getCount());
		assertEquals("Liu Yang", ((User) screen.adapter.getItem(0)).getUsername());
		// Position 1 is the one the click listener takes for the adapter's only user.
		screen.listView.performItemClick(null, 1, 0);
		assertEquals(account.class.getName(), awaitStarted().getComponent().getClassName());
		// The tapped user's login becomes the session key that the account screen reads.
		assertEquals("demo_agent_car", GlobalConfig.getSessionKey());
	}

	@Test
	public void accountDetailShowsTheUserAndDeviceCounts() {
		// as a tap in the user list leaves it
		GlobalConfig.setSessionKey("demo_agent");
		account screen = Robolectric.buildActivity(account.class).setup().get();
		// The closed dialog marks the end of the load. The field checks would race it without this
		// wait.
		await(() -> !screen.progressDialog.isShowing());
		assertEquals("demo_agent", text(screen, R.id.content_use_name));
		assertEquals("Nanshan Agent", text(screen, R.id.content_user_name));
		assertEquals("Wang Fang", text(screen, R.id.content_contactName));
		assertEquals("2", text(screen, R.id.content_boundMachines));

		// an account the server refuses still closes the progress dialog
		ApiClient.cookieStore.clear();
		account refused = Robolectric.buildActivity(account.class).setup().get();
		await(() -> !refused.progressDialog.isShowing());
	}

	private static void filterByName(userlistActivity screen, String name) {
		screen.findViewById(R.id.btnReturn).performClick();
		// The name is typed into the dialog's paramInput, and its cancelBtn is the button that
		// applies it.
		ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.paramInput).setText(name);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
	}
}
