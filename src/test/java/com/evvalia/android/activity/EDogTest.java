/*
 * Covers the e-dog point screens against PlatformServer: EDogMainActivity pages points 20 at a
 * time and opens one on FaXianDitu, its DeviceListDialog pages devices and puts the picked one
 * into GlobalConfig.deviceLocation, EDogMainActivity1 switches one list between points and OBD
 * devices, and the DRS screens add a point at the phone's fix. setUp brings the points to 5 + 23 =
 * 28, so every point list needs two pages: 20, then 28. Each XListView adapter counts two rows
 * beyond its data, which is why counts carry a -2 or +2.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.DeviceListDialog;
import com.evvalia.android.entity.EDOGData;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.view.XListView;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EDogTest extends TestSupport {

	/** The seed's 5 points of demo's accounts and 23 older ones, for two pages. */
	@Before
	public void setUp() {
		// The 23 copies get older CreteTime values from the day pattern, so newest-first paging
		// still shows the seed's 5 first.
		addCopies("edog", "CreteTime", "2025-06-07 07:00:00", 23, "CreteTime", "2025-05-%02d 09:00:00");
	}

	@Test
	public void theEDogScreenPagesThePointsPicksADeviceAndOpensAPointOnTheMap() {
		// Enough devices that the picker needs a second page.
		addDevicesForTwoPages();
		EDogMainActivity edog = Robolectric.buildActivity(EDogMainActivity.class).setup().get();
		// The two adapters are filled by separate server answers, so the wait needs both.
		await(() -> edog.listAdapter != null && edog.infoAdapter != null);
		assertEquals(3, edog.listView.getAdapter().getCount());
		assertEquals(20, edog.infoAdapter.getCount());

		edog.secondTab.performClick();
		assertEquals(View.GONE, edog.listView.getVisibility());
		assertEquals(View.VISIBLE, edog.infoListView.getVisibility());
		// The second page adds the remaining 8: 20 + 8 = 28.
		loadMore(edog.infoListView);
		assertEquals(28, edog.infoAdapter.getCount());
		// a load-more without an answer keeps the points shown
		ApiClient.cookieStore.clear();
		loadMore(edog.infoListView);
		assertEquals(28, edog.infoAdapter.getCount());
		// After logging in again, a pull refresh starts over at page one, so the count drops back
		// to 20.
		login("demo", "demo123");
		edog.infoListView.refresh();
		later();
		assertEquals(20, edog.infoAdapter.getCount());

		XListView points = edog.infoListView;
		points.performItemClick(points.getAdapter().getView(2, null, points), 2, 2);
		Intent map = awaitStarted();
		assertEquals(FaXianDitu.class.getName(), map.getComponent().getClassName());
		assertEquals(22.624088, map.getDoubleExtra("lat", 0), 1e-9);
		assertEquals(114.071037, map.getDoubleExtra("lng", 0), 1e-9);
		assertTrue(map.getBooleanExtra("show_point", false));
		// Serial, the localized speed label and the speed are joined with nothing between them
		// beyond the label's own text.
		assertEquals("860000000000013" + edog.getString(R.string.speed_is) + "100.0", map.getStringExtra("name"));

		edog.findViewById(R.id.btn_edog_select).performClick();
		DeviceListDialog dialog = (DeviceListDialog) ShadowDialog.getLatestDialog();
		XListView devices = (XListView) dialog.findViewById(R.id.inputlogolist);
		// Less the two extra rows, the picker's first page holds 20 devices.
		assertEquals(20, devices.getAdapter().getCount() - 2);
		// the picker's own load-more reaches the devices past the first 20
		loadMore(devices);
		assertEquals(31, devices.getAdapter().getCount() - 2);
		// Row 29 sets both the screen's device label and the global device.
		devices.performItemClick(devices.getAdapter().getView(29, null, devices), 29, 29);
		assertEquals("粤B-C0021", ((TextView) edog.findViewById(R.id.tv_edog_device)).getText().toString());
		assertEquals("860000000001021", GlobalConfig.deviceLocation.getSerialnumber());

		// with no device list from the screen yet the picker loads the first page itself
		DeviceListDialog own = new DeviceListDialog(edog, null, null);
		own.show();
		XListView first = (XListView) own.findViewById(R.id.inputlogolist);
		await(() -> first.getAdapter() != null && first.getAdapter().getCount() - 2 == 20);

		edog.findViewById(R.id.btn_edog_add).performClick();
		assertEquals(DRS_DataListActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void theSecondEDogScreenShowsThePointsAndTheObdDevices() {
		EDogMainActivity1 edog = Robolectric.buildActivity(EDogMainActivity1.class).setup().get();
		// 20 points plus the list's two extra rows.
		await(() -> edog.listView.getAdapter() != null && edog.listView.getAdapter().getCount() == 20 + 2);
		XListView list = edog.listView;
		loadMore(list);
		assertEquals(28, edog.adapter.getCount());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(22.525422, awaitStarted().getDoubleExtra("lat", 0), 1e-9);

		// The first tab reuses the same list for the OBD devices: two devices plus the two extra
		// rows.
		edog.tabFirst.performClick();
		assertEquals(2 + 2, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		// Tapping a device makes it the global device and opens its detail menu.
		assertEquals("860000000000113", GlobalConfig.deviceLocation.getSerialnumber());
		assertEquals(SHX606DevicveDetailMenuActivity.class.getName(),
				awaitStarted().getComponent().getClassName());
	}

	@Test
	public void aSpeedCameraPointAddedAtMyLocationShowsInTheList() {
		// The DRS list reads the picked device's points, so one must be picked first.
		pick("860000000000013");
		DRS_DataListActivity list = Robolectric.buildActivity(DRS_DataListActivity.class).setup().get();
		await(() -> list.adapter != null);
		assertEquals(20, list.adapter.getCount());
		find(list, R.string.label_add).performClick();

		ActivityController<DRS_SelectTypeActivity> typeScreen = Robolectric
				.buildActivity(DRS_SelectTypeActivity.class, awaitStarted()).setup();
		DRS_SelectTypeActivity type = typeScreen.get();
		// Lets the type screen's posted work run before its grid is read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView types = (GridView) type.findViewById(R.id.typeslist);
		// Grid position 3 is what the server stores as Type 3 further down.
		types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
		DRS_SelectSpeedActivity1 speed = Robolectric
				.buildActivity(DRS_SelectSpeedActivity1.class, awaitStarted()).setup().get();
		GridView speeds = (GridView) speed.findViewById(R.id.merchantslist);
		// Speed item 4 is stored as 60.0 below.
		speeds.performItemClick(speeds.getAdapter().getView(4, null, speeds), 4, 4);
		await(() -> speed.getString(R.string.drs_02013).equals(ShadowToast.getTextOfLatestToast()));
		// the type screen's location fixes end with it
		typeScreen.pause().stop().destroy();
		// The type screen owns the location client that gives the new point its coordinates; the 1
		// read after destroy is taken to mean its fixes stopped.
		assertEquals(1, ((LocationClient) ReflectionHelpers.getField(type, "locationClient")).requestLocation());

		list.listView.refresh();
		later();
		assertEquals(20, list.adapter.getCount());
		// Newest first, so the added point is item 0, placed at the phone's fix rather than at a
		// chosen spot.
		EDOGData added = (EDOGData) list.adapter.getItem(0);
		assertEquals("860000000000013", added.getName());
		assertEquals(60.0, added.getSpeed(), 0);
		assertEquals(22.543099, added.getLat(), 1e-6);
		assertEquals(114.057868, added.getLng(), 1e-6);
		JsonArray stored = server.table("edog").getAsJsonArray();
		// The table appends, so its last row is the new point.
		assertEquals(3, stored.get(stored.size() - 1).getAsJsonObject().get("Type").getAsInt());

		// below the header row, row 1 opens the newest point on the map
		list.listView.performItemClick(list.listView.getAdapter().getView(1, null, list.listView), 1, 1);
		assertEquals(22.543099, awaitStarted().getDoubleExtra("lat", 0), 1e-6);
		// load more brings the rest of the points, then says there are no more
		loadMore(list.listView);
		// The 28 seeded points plus the added one.
		assertEquals(29, list.adapter.getCount());
		loadMore(list.listView);
		// A load-more with nothing left shows the no-more toast instead of changing the list.
		assertTrue(ShadowToast.showedToast(list.getString(R.string.drs_02003)));

		// a speed the server refuses says so
		ApiClient.cookieStore.clear();
		// Without a session the same tap is refused and the failure toast replaces the success
		// one.
		speeds.performItemClick(speeds.getAdapter().getView(4, null, speeds), 4, 4);
		await(() -> speed.getString(R.string.command_failed_string).equals(ShadowToast.getTextOfLatestToast()));
	}
}
