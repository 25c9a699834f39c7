/*
 * Checks the base and location detail screens for one device picked in setUp. Each field's text is
 * read from the decor view once the screen's first field is filled. The last test replaces the
 * picked device's serial with one the server refuses and expects the failure toast from each
 * screen in turn. Robolectric resets the toast count per test, so the awaited counts 1 and 2
 * belong to the two screens.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The picked device's detail screens (opened from its menu); the map's detail dialog is in LiveMapTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest extends TestSupport {

	private static final String SERIAL = "860000000000001";

	@Before
	public void setUp() throws Exception {
		// The screens read the picked device from GlobalConfig.deviceLocation, which the last test
		// edits after this pick.
		pick(SERIAL);
	}

	@Test
	public void theDetailShowsSerialNameExpiryAndLastReadings() {
		Activity detail = Robolectric.buildActivity(BaseDeviceDetailActivity.class).setup().get();
		View screen = detail.getWindow().getDecorView();
		// Waits on the serial field first. It is filled together with the other fields after the
		// load, so the later reads need no wait.
		await(() -> text(screen, R.id.tv_deviceid).length() > 0);
		assertEquals(SERIAL, text(screen, R.id.tv_deviceid));
		assertEquals("粤B-D0001", text(screen, R.id.tv_device_name));
		assertEquals("2027-06-30", text(screen, R.id.tv_outdate));
		assertEquals("0", text(screen, R.id.tv_alarmtype));
		assertEquals("85%", text(screen, R.id.tv_electricity));
		assertEquals("4%", text(screen, R.id.tv_signal));
	}

	@Test
	public void theLocationDetailShowsTheLastLocation() {
		Activity detail = Robolectric.buildActivity(LocationDeviceDetailActivity.class).setup().get();
		View screen = detail.getWindow().getDecorView();
		await(() -> text(screen, R.id.txtviewLat).length() > 0);
		assertEquals("22.546656", text(screen, R.id.txtviewLat));
		assertEquals("114.053702", text(screen, R.id.txtviewLng));
		assertEquals("2025-06-10", text(screen, R.id.txtview_gpstime));
		assertEquals("2025-06-10", text(screen, R.id.txtviewLastActiveTime));
		assertEquals("GPS", text(screen, R.id.txtviewLocationSource));
	}

	@Test
	public void aDetailTheServerRefusesIsReportedOnBothScreens() {
		// Only the serial is changed. The device's other fields stay as picked in setUp.
		GlobalConfig.deviceLocation.Serialnumber = "869999999999999";
		Activity detail = Robolectric.buildActivity(BaseDeviceDetailActivity.class).setup().get();
		String failed = detail.getString(R.string.device_detail_failed);
		await(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
		// The second screen's controller is not kept. Its toast is told apart from the first by
		// the count reaching 2.
		Robolectric.buildActivity(LocationDeviceDetailActivity.class).setup();
		await(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
	}
}
