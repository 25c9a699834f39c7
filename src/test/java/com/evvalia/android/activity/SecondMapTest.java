/*
 * Drives CopyOfgaodeMapActivity1 through its lifecycle by hand. This shows the device marker first
 * at the picked device's stored position and then at the live one. The test then opens the query
 * popup, sets its end time through the date-time dialog and submits it. It checks that the played
 * track line, the start marker and the device marker match the server's track points for that
 * range. A start after the end must end in a no-track toast. The controller field carries the
 * activity from the test to tearDown.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ViewSwitcher;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.entity.MobileDevicAndLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondMapTest extends TestSupport {

	private ActivityController<CopyOfgaodeMapActivity1> controller;

	@After
	public void tearDown() {
		// The test takes the activity only as far as visible, so it has to be taken down here.
		controller.pause().stop().destroy();
	}

	@Test
	public void theSecondMapFollowsTheDeviceAndPlaysTheTrackOfThePickedRange() {
		MobileDevicAndLocation picked = pick(LiveMapTest.SERIAL);
		double lat = picked.OffsetLat;
		// The stored latitude is moved 0.01 south so that the two positions below can be told
		// apart.
		picked.OffsetLat = lat - 0.01;
		controller = Robolectric.buildActivity(CopyOfgaodeMapActivity1.class).create();
		CopyOfgaodeMapActivity1 map = controller.get();
		// Right after create, the marker stands on the picked object's shifted latitude.
		assertEquals(lat - 0.01, map.deviceMarker.getPosition().latitude, 1e-9);
		controller.start().postCreate(null).resume().visible();
		// After resume, the live position from the server moves the marker back to the true
		// latitude.
		await(() -> map.deviceMarker != null && map.deviceMarker.getPosition().latitude == lat);

		map.findViewById(R.id.btnrep).performClick();
		// The popup opens with a range from 10:10 to 15:10 on 2025-06-10.
		assertEquals("2025-06-10 10:10:00", map.localTimeView.getText().toString());
		assertEquals("2025-06-10 15:10:00", map.gpsTimeView.getText().toString());
		// Month 5 means June, because DatePicker counts months from 0, so this sets the end to
		// 2025-06-10 12:10.
		pick(map, R.id.searchEndDateTime, 2025, 5, 10, 12, 10);
		// Only the first 16 characters are compared, so the seconds are left out.
		assertEquals("2025-06-10 12:10", map.gpsTimeView.getText().toString().substring(0, 16));
		// opened again, the picker shows its date
		map.popupWindow.getContentView().findViewById(R.id.searchEndDateTime).performClick();
		View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Reopening shows the date page of the dialog's ViewSwitcher, not the time page.
		assertTrue(find(again, ViewSwitcher.class).getCurrentView() instanceof DatePicker);
		ShadowDialog.getLatestDialog().dismiss();
		map.popupWindow.getContentView().findViewById(R.id.submitButton).performClick();
		// the map shows again once the query popup closes
		assertEquals(1.0f, map.getWindow().getAttributes().alpha, 0);

		List<LatLng> track = LiveMapTest.track(server, LiveMapTest.SERIAL, "2025-06-10 10:10:00", "2025-06-10 12:10:00");
		// The range 10:10 to 12:10 holds 5 server points for this device.
		assertEquals(5, track.size());
		await(() -> map.rightPanel.getVisibility() == View.VISIBLE && map.trackLine != null);
		assertEquals(track, map.trackLine.getPoints());
		assertEquals(track.get(0), map.startMarker.getPosition());
		// The start marker sits on the first point, and the device marker has been played to the
		// last point, index 4, which the title reports as 100.0%.
		assertEquals(track.get(4), map.deviceMarker.getPosition());
		assertEquals("已完成：100.0%", map.titleView.getText().toString());

		// a start after the end finds nothing
		map.findViewById(R.id.btnrep).performClick();
		// A start of 16:00 lies after the end of 12:10 set above.
		pick(map, R.id.searchStartDateTime, 2025, 5, 10, 16, 0);
		map.popupWindow.getContentView().findViewById(R.id.submitButton).performClick();
		await(() -> "该时间段内没有轨迹数据".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Opens one of the popup's date-time pickers, turns it and presses Set. */
	private static void pick(CopyOfgaodeMapActivity1 map, int button, int year, int month, int day, int hour,
			int minute) {
		map.popupWindow.getContentView().findViewById(button).performClick();
		View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The month is passed on unchanged, still counted from 0.
		LiveMapTest.wheel(picker, year, month, day, hour, minute);
		find(picker, "Set").performClick();
	}
}
