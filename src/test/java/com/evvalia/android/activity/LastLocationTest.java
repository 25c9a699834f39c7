/*
 * Checks the two AMap screens that show a device's last position: GaodeLastLocationActivity, which
 * places the picked row at once and then polls the server on a timer, and gaodeMapActivity, whose
 * last-position button opens HomeActivity at page 4. Both screens' markers must carry SNIPPET, the
 * GPS time and address text, and both tests check that a poll with no usable answer leaves
 * GlobalConfig.deviceLocation as the very same object.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Button;

import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.net.api.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LastLocationTest extends TestSupport {

	/**
	 * Time, a colon, then the address broken by a CRLF; both screens build the marker snippet in
	 * exactly this form.
	 */
	static final String SNIPPET = "2025-06-10 15:10:00:广东省深圳市福田\r\n区华强北路1002号";

	/**
	 * Whichever screen the test built; tearDown always destroys it.
	 */
	private ActivityController<?> controller;

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	@Test
	public void theLastLocationTabShowsTheDevicesNewestPositionWithTimeAndAddress() {
		MobileDevicAndLocation picked = pick(LiveMapTest.SERIAL);
		double lat = picked.OffsetLat;
		// Lowered by 0.01 so the first marker, drawn from the row, differs from the server's
		// newest position, which puts lat back.
		picked.OffsetLat = lat - 0.01;
		controller = Robolectric.buildActivity(GaodeLastLocationActivity.class).setup();
		GaodeLastLocationActivity last = (GaodeLastLocationActivity) controller.get();
		// the picked row at once, the server's newest by the timer's first poll 5 s on
		await(() -> last.lastMarker.getPosition().latitude == lat);
		// A single marker: the poll moves it rather than adding another.
		assertEquals(1, last.aMap.getMarkers().size());
		assertEquals("粤B-D0004", last.lastMarker.getTitle());
		assertEquals(SNIPPET, last.lastMarker.getSnippet());
		assertEquals("定位成功", ShadowToast.getTextOfLatestToast());

		// a poll that finds no row leaves the device for the next one
		MobileDevicAndLocation shown = GlobalConfig.deviceLocation;
		// An unknown serial makes the poll find no row.
		shown.Serialnumber = "869999999999999";
		// Runs one poll by hand instead of waiting on the timer.
		last.refreshTask.run();
		// assertSame, not equals: the global device must not be replaced at all.
		assertSame(shown, GlobalConfig.deviceLocation);
	}

	@Test
	public void theTrackingMapShowsTheDeviceAndOpensTheLastLocationTab() {
		MobileDevicAndLocation picked = pick(LiveMapTest.SERIAL);
		controller = Robolectric.buildActivity(gaodeMapActivity.class).setup();
		gaodeMapActivity map = (gaodeMapActivity) controller.get();
		await(() -> map.selectedMarker != null);
		assertEquals(picked.OffsetLng, map.selectedMarker.getPosition().longitude, 1e-9);
		assertEquals(SNIPPET, map.selectedMarker.getSnippet());

		ArrayList<View> found = new ArrayList<View>();
		// The button is found by its shown text, so a non-button view with the same text is
		// skipped.
		map.getWindow().getDecorView().findViewsWithText(found, "最后位置", View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (v instanceof Button)
				v.performClick();
		assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
		// Page index 4 is the one HomeActivity shows for the last position.
		assertEquals(4, GlobalConfig.getPageIndex());

		// so does a poll without an answer
		map.refreshTimer.cancel();
		ApiClient.cookieStore.clear();
		MobileDevicAndLocation shown = GlobalConfig.deviceLocation;
		new DevicePollTask2(map).run();
		assertSame(shown, GlobalConfig.deviceLocation);
	}
}
