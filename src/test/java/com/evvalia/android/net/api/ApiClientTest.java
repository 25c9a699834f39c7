/*
 * Calls ApiClient against the test server. A call made without a session gives null, a wrong
 * password keeps the session out, and a good login keeps it in the cookie store for the next call.
 * Answers come back as the requested entity class. A call to an unknown method, or to a stopped
 * server, gives null, and login gives false.
 */
package com.evvalia.android.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvalia.android.TestSupport;
import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.entity.SP_GetUserDetailWithDeviceCount_Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The client rules the screens rest on: the kept session, typed answers, null on failure. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends TestSupport {

	@Test
	public void loginKeepsTheSessionForTheNextCall() {
		// Clearing the cookies removes any session set up before the test, so the first call has
		// none.
		ApiClient.cookieStore.clear();
		assertNull(ApiClient.getAccountInfo("demo"));
		assertFalse(ApiClient.login("demo", "wrong"));
		// A failed login leaves no session behind.
		assertNull(ApiClient.getAccountInfo("demo"));
		assertTrue(ApiClient.login("demo", "demo123"));
		assertEquals("demo", ApiClient.getAccountInfo("demo").getLoginName());
	}

	@Test
	public void answersComeBackTyped() {
		// This test does not log in, so the session must already be in place when it starts.
		SP_GetUserDetailWithDeviceCount_Result account = ApiClient.getAccountInfo("demo");
		assertEquals("demo", account.getLoginName());

		Map<String, String> params = new HashMap<String, String>();
		params.put("Serialnumber", "860000000000013");
		// The class argument decides the element type of the returned rows.
		List<SHX913Response> rows = ApiClient.invokeForList("GetSHX913SHX913Resp", params, SHX913Response.class);
		assertTrue(rows.size() > 0);
		assertEquals(SHX913Response.class, rows.get(0).getClass());
		assertEquals("rpm", rows.get(0).getDanwei());

		String track = ApiClient.getTrackData("860000000000004", "2025-06-10 00:00:00", "2025-06-11 00:00:00");
		// The track comes back as one string, starting with the serial and then the date.
		assertTrue(track, track.startsWith("860000000000004,2025-06-10 "));
	}

	@Test
	public void aFailedCallGivesNull() {
		assertNull(ApiClient.call("NoSuchMethod", new HashMap<String, String>()));
		// Once the server has stopped, the network failure also gives null and false, and no
		// exception.
		server.stop();
		assertNull(ApiClient.getAccountInfo("demo"));
		assertFalse(ApiClient.login("demo", "demo123"));
	}
}
