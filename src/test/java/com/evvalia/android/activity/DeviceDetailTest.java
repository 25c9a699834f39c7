package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.DeviceDetailDialog;
import com.evvalia.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The picked device's detail screens (opened from its menu) and the detail dialog of the map.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {

	private static final String SERIAL = "860000000000001";

	private PlatformServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.login("demo", "demo123");
		TestSupport.pick(SERIAL);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void theDetailShowsSerialNameExpiryAndLastReadings() {
		Activity detail = Robolectric.buildActivity(BaseDeviceDetailActivity.class).setup().get();
		View screen = detail.getWindow().getDecorView();
		TestSupport.await(() -> text(screen, R.id.tv_deviceid).length() > 0);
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
		TestSupport.await(() -> text(screen, R.id.txtviewLat).length() > 0);
		assertEquals("22.546656", text(screen, R.id.txtviewLat));
		assertEquals("114.053702", text(screen, R.id.txtviewLng));
		assertEquals("2025-06-10", text(screen, R.id.txtview_gpstime));
		assertEquals("2025-06-10", text(screen, R.id.txtviewLastActiveTime));
		assertEquals("GPS", text(screen, R.id.txtviewLocationSource));
	}

	@Test
	public void aDetailTheServerRefusesIsReportedOnBothScreens() {
		GlobalConfig.deviceLocation.Serialnumber = "869999999999999";
		Activity detail = Robolectric.buildActivity(BaseDeviceDetailActivity.class).setup().get();
		String failed = detail.getString(R.string.device_detail_failed);
		TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
		Robolectric.buildActivity(LocationDeviceDetailActivity.class).setup();
		TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMapsActionIconShowsTheDetailDialog() {
		ActivityController<CopyOfgaodeMapActivity> controller = Robolectric.buildActivity(CopyOfgaodeMapActivity.class).create();
		CopyOfgaodeMapActivity map = controller.get();
		map.map.performMarkerClick(map.deviceMarker);
		map.deviceMarker.getInfoWindowView().findViewById(R.id.iv_action).performClick();
		View dialog = ((DeviceDetailDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
		assertEquals("粤B-D0001", text(dialog, R.id.detail_devicename_content));
		assertEquals("85%", text(dialog, R.id.detail_electricity_content));
		assertEquals("2025-06-10 18:30:00", text(dialog, R.id.detail_fixtime_content));
		assertEquals("22.543816", text(dialog, R.id.detail_lat_offset_content));
		assertEquals("114.058632", text(dialog, R.id.detail_lng_offset_content));
		assertEquals("32.5", text(dialog, R.id.detail_speed_content));
		assertEquals("2027-06-30 00:00:00", text(dialog, R.id.detail_outtime_content));
		controller.destroy();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
