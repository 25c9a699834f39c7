/*
 * Runs the driver trip list and the SIM balance history against the test server after adding dated
 * copies of one seeded row to its tables. The trip list groups trips by date and shows 20 of them,
 * newest first. The history screen pages 20 rows at a time and shows a noMoreContent toast once a
 * load finds nothing. Both tests pick a device first, then wait for the adapter, which exists only
 * after the server has answered.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends TestSupport {

	@Test
	public void driverRecordsShowEachTripWithMileageFuelAndDuration() {
		// Each copy gets its day through the %02d in the start and end formats, so all 22 fall in
		// May 2025. The counts below expect 25 trips in all.
		addCopies("driverRecords", "StartTime", "2025-06-09 17:49:00", 22, "StartTime", "2025-05-%02d 08:30:00",
				"EndTime", "2025-05-%02d 09:10:00");
		pick("860000000000013");
		ActivityDriverRecord screen = Robolectric.buildActivity(ActivityDriverRecord.class).setup().get();
		await(() -> screen.adapter != null);
		// 20 of the 25 trips, newest first
		assertEquals(20, screen.recordList.getExpandableListAdapter().getGroupCount());
		// Group 0 is a June trip, so it is newer than every May copy. Its label puts the start and
		// end dates on either side of 至, with a CRLF between them.
		assertEquals("2025-06-10至\r\n2025-06-10", screen.adapter.getGroup(0));
		View trip = screen.adapter.getChildView(0, 0, true, null, screen.recordList);
		assertEquals("17:16", text(trip, R.id.startTime));
		assertEquals("67", text(trip, R.id.duration));
		// Mileage and fuel are compared as numbers within 1e-6, after their units are cut off, so
		// 40.3 passes however many decimals the screen prints.
		assertEquals(40.3, Double.parseDouble(text(trip, R.id.mileage).replace("公里", "")), 1e-6);
		assertEquals(3.4, Double.parseDouble(text(trip, R.id.fuel).replace("升", "")), 1e-6);
		assertEquals("广东省深圳市龙华区民治大道1079号", text(trip, R.id.startAddress));
	}

	@Test
	public void simBalanceHistoryPagesToItsEnd() {
		addCopies("simHistory", "C_time", "2025-06-08 18:25:00", 22, "C_time", "2025-05-%02d 18:30:00");
		Intent intent = new Intent();
		// This screen reads its device from the DEVICE extra, while the trip screen above needs
		// only the pick.
		intent.putExtra("DEVICE", pick("860000000000001"));
		UnicomHistoryListActivity screen = Robolectric.buildActivity(UnicomHistoryListActivity.class, intent).setup().get();
		await(() -> screen.adapter != null);
		assertEquals(20, screen.adapter.getCount());
		assertTrue(text(screen.adapter.getView(0, null, screen.listView), R.id.tv_cart_pay_balance).endsWith("55.74"));
		// The text is read before any loading so the toast check can compare it exactly.
		String noMore = screen.getString(R.string.noMoreContent);
		// The second page brings the last 5 rows (20 + 5 = 25), so no toast appears yet. Only the
		// third load, which finds nothing, shows noMoreContent.
		loadMore(screen.listView);
		assertEquals(25, screen.adapter.getCount());
		assertFalse(ShadowToast.showedToast(noMore));
		loadMore(screen.listView);
		assertEquals(25, screen.adapter.getCount());
		assertTrue(ShadowToast.showedToast(noMore));
	}
}
