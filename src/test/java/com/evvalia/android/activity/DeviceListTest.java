/*
 * Exercises the paged device list with the extra devices setUp adds for two pages. The first load
 * shows 20 rows, and one load more brings the total to 31. A further load more that finds nothing
 * shows the no-more toast. Refresh must replace deviceSet with a new object while keeping the
 * count, and a tap on a row picks that device and starts its model's menu. The detail list is
 * checked for the same first page and first row.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The account's devices in the list screens: paging, refresh, "no more", and a tap that picks a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends TestSupport {

	/** The first row as the list shows it: name and online state. */
	private static final String FIRST_ROW = "设备：粤B-D0001(在线)";

	@Before
	public void setUp() {
		addDevicesForTwoPages();
	}

	@Test
	public void devicesShowPageByPageAndATapOpensTheMenuOfItsType() {
		DevicelistActivity list = Robolectric.buildActivity(DevicelistActivity.class).setup().get();
		await(() -> list.adapter != null);
		// A page holds 20 rows. With 31 devices in all, the second page adds the remaining 11.
		assertEquals(20, list.adapter.getCount());
		assertTrue(texts(list).contains(FIRST_ROW));

		loadMore(list.listView);
		assertEquals(31, list.adapter.getCount());
		String noMore = list.getString(R.string.load_over_items);
		// The no-more toast must not appear after a load that still returned rows. It shows only
		// on the next, empty load.
		assertFalse(ShadowToast.showedToast(noMore));
		loadMore(list.listView);
		assertTrue(ShadowToast.showedToast(noMore));

		MobileDevicAndLocationSet before = list.deviceSet;
		// later() lets the refresh finish. assertNotSame then checks that a new set object
		// arrived, not just the same rows again.
		list.listView.refresh();
		later();
		assertNotSame(before, list.deviceSet);
		assertEquals(31, list.adapter.getCount());

		List<MobileDevicAndLocation> rows = list.deviceSet.getRows();
		int row = 0;
		while (!"860000000000002".equals(rows.get(row).getSerialnumber())) {
			row++;
		}
		// The list position is one more than the data row index, so row + 1 taps the device found
		// above; the clicked view may be null.
		list.listView.performItemClick(null, row + 1, row + 1);
		assertEquals("860000000000002", GlobalConfig.deviceLocation.getSerialnumber());
		assertEquals(SHX007DevicveDetailMenuActivity2.class.getName(), awaitStarted().getComponent().getClassName());

		// a list the server refuses still closes the progress dialog
		ApiClient.cookieStore.clear();
		DevicelistActivity refused = Robolectric.buildActivity(DevicelistActivity.class).setup().get();
		// Only the progress dialog is checked: the refused load must still hide it.
		await(() -> !refused.progressDialog.isShowing());
	}

	@Test
	public void theDetailListShowsTheFirstPageOfTheSameDevices() {
		DeviceListDetailActivity list = Robolectric.buildActivity(DeviceListDetailActivity.class).setup().get();
		await(() -> list.adapter != null);
		assertEquals(20, list.adapter.getCount());
		assertTrue(texts(list).contains(FIRST_ROW));
	}
}
