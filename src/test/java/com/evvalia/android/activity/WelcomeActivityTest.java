/*
 * Checks that WelcomeActivity starts LoginActivity after its delay and then finishes. Calling
 * onAnimationEnd directly starts login again. The class does not extend TestSupport and calls its
 * static helpers instead.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;

import com.evvalia.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void afterItsDelayTheWelcomeScreenOpensLogin() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
		// The test waits for the finish, because it comes after the login start.
		TestSupport.await(welcome::isFinishing);
		// the end of the welcome animation opens login as well
		welcome.onAnimationEnd(null);
		assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
	}
}
