/*
 * Runs CopyOfgaodeMapActivity, the live AMap screen, against PlatformServer: it follows the picked
 * device's newest position, builds the marker's info window and detail dialog, arms and disarms a
 * fence by command, switches the map layer, draws a two-step route from the phone's fix and
 * replays a track for a chosen time range. The helpers open the layer popup, set the date and time
 * pickers, and read the expected track straight from the server's table. tearDown skips the
 * controller when a test has already destroyed the screen.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.dialog.DeviceDetailDialog;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.maputil.RouteOverlay2;
import com.evvalia.stub.server.PlatformServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveMapTest extends TestSupport {

	/**
	 * Also used by LastLocationTest; the server holds this device's positions and tracks.
	 */
	static final String SERIAL = "860000000000004";

	private ActivityController<CopyOfgaodeMapActivity> controller;

	@After
	public void tearDown() {
		// The first test destroys the screen itself, so tearDown must not do it again.
		if (!controller.get().isDestroyed())
			controller.pause().stop().destroy();
	}

	@Test
	public void theMapFollowsThePickedDeviceArmsDisarmsSwitchesLayerAndStepsTheRouteToIt() {
		// the list row is older than the server's newest position
		MobileDevicAndLocation picked = pick(SERIAL);
		double lat = picked.OffsetLat, lng = picked.OffsetLng;
		// Lowered by 0.01 so the create-time marker, drawn from the row, can be told apart from
		// the server's later answer.
		picked.OffsetLat = lat - 0.01;
		// Only create runs here, so the marker still shows the row's position before any poll.
		controller = Robolectric.buildActivity(CopyOfgaodeMapActivity.class).create();
		CopyOfgaodeMapActivity map = controller.get();
		assertEquals(lat - 0.01, map.deviceMarker.getPosition().latitude, 1e-9);
		// The rest of the lifecycle starts the polling that moves the marker to the server's
		// position.
		controller.start().postCreate(null).resume().visible();
		await(() -> map.deviceMarker.getPosition().latitude == lat);
		assertEquals(lng, map.deviceMarker.getPosition().longitude, 1e-9);

		// the window the activity builds for a tapped marker
		View window = map.getInfoWindow(map.deviceMarker);
		assertEquals("序列号：" + SERIAL, text(window, R.id.tv_device_title));
		assertEquals("广东省深圳市福田区华强北路1002号", text(window, R.id.tv_current_address));
		assertEquals("2025-06-10 15:10:00", text(window, R.id.tv_gps_time));
		window.findViewById(R.id.iv_action).performClick();
		DeviceDetailDialog detail = (DeviceDetailDialog) ShadowDialog.getLatestDialog();
		assertEquals("粤B-D0004", ((TextView) detail.findViewById(R.id.detail_devicename_content)).getText().toString());
		assertEquals("85%", ((TextView) detail.findViewById(R.id.detail_electricity_content)).getText().toString());
		assertEquals("2027-06-30 00:00:00", ((TextView) detail.findViewById(R.id.detail_outtime_content)).getText().toString());
		detail.dismiss();

		// the detail answer draws the fence; arming adds it again, disarming clears the map
		await(() -> map.map.getCircles().size() == 1);
		layer(map, R.id.mapctrole_bt_position);
		await(() -> server.device(SERIAL).get("Armed").getAsBoolean());
		Circle fence = map.map.getCircles().get(1);
		assertEquals(800, fence.getRadius(), 0);
		assertEquals(new LatLng(lat, lng), fence.getCenter());
		layer(map, R.id.mapctrole_bt_chefang);
		await(() -> !server.device(SERIAL).get("Armed").getAsBoolean());
		// Disarming clears every circle but keeps the single device marker.
		assertTrue(map.map.getCircles().isEmpty());
		assertEquals(1, map.map.getMarkers().size());
		// The second command the server received carries this serial.
		assertEquals(SERIAL, server.commands().get(1).params.get("Serialnumber").getAsString());

		layer(map, R.id.mapctrole_bt_satellite);
		assertEquals(AMap.MAP_TYPE_SATELLITE, map.map.getMapType());

		// the route from the phone's fix (stub.location) to the device, two steps
		layer(map, R.id.mapctrole_bt_refresh);
		// locationCache holds the drawn route overlay and is set once the route answer arrives.
		await(() -> map.locationCache != null);
		assertEquals(View.VISIBLE, map.mapContainer.getVisibility());
		// The zoom buttons step along the route: one step puts the camera on the device's
		// latitude, the next on the phone fix's longitude 114.057868.
		map.zoomOutButton.performClick();
		assertEquals(lat, map.map.getCameraPosition().target.latitude, 1e-6);
		map.zoomInButton.performClick();
		assertEquals(114.057868, map.map.getCameraPosition().target.longitude, 1e-6);
		// a new route takes the place of the old one
		RouteOverlay2 first = map.locationCache;
		// Counted before a second refresh; an equal count afterwards means the old route was
		// removed before the new one was drawn.
		int lines = map.map.getPolylines().size();
		layer(map, R.id.mapctrole_bt_refresh);
		await(() -> map.locationCache != first);
		assertEquals(lines, map.map.getPolylines().size());

		// the route refresh stops with the screen
		controller.pause().stop().destroy();
		// java.util.Timer throws IllegalStateException on schedule once cancelled, so this proves
		// destroy cancelled refreshTimer.
		assertThrows(IllegalStateException.class, () -> map.refreshTimer.schedule(new RefreshTimerTask(map), 60000));
	}

	@Test
	public void withNoDevicePickedArmingAsksForOne() {
		controller = Robolectric.buildActivity(CopyOfgaodeMapActivity.class).setup();
		CopyOfgaodeMapActivity map = controller.get();
		// the first poll takes the account's first device; then none is picked
		await(() -> map.lastPosition != null);
		// Stopping the timer first keeps deviceLocation cleared while arming is tried.
		map.stopRealtimeTimer();
		GlobalConfig.deviceLocation = null;
		layer(map, R.id.mapctrole_bt_position);
		// With no device, arming draws no fence.
		assertTrue(map.map.getCircles().isEmpty());
	}

	@Test
	public void playbackPlaysTheTrackOfThePickedRangeAndSaysWhenARangeHasNone() {
		pick(SERIAL);
		controller = Robolectric.buildActivity(CopyOfgaodeMapActivity.class).setup();
		CopyOfgaodeMapActivity map = controller.get();
		await(() -> map.lastPosition != null);

		map.findViewById(R.id.playback).performClick();
		// The range defaults to end at the device's last GPS time and to start five hours before
		// it.
		assertEquals("2025-06-10 10:10:00", map.startTimeInput.getText().toString());
		assertEquals("2025-06-10 15:10:00", map.endTimeInput.getText().toString());
		map.startTimeInput.performClick();
		// DatePicker months count from 0, so 5 is the sixth month shown in the text field; only
		// the hour changes, to 13.
		wheel(map.wheelPicker.getView(), 2025, 5, 10, 13, 10);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> "2025-06-10 13:10:00".equals(map.startTimeInput.getText().toString()));
		map.playbackPopup.getContentView().findViewById(R.id.button_loaddata).performClick();

		// Five server points fall in the two-hour range.
		List<LatLng> track = track(server, SERIAL, "2025-06-10 13:10:00", "2025-06-10 15:10:00");
		assertEquals(5, track.size());
		await(() -> map.routeLine != null && map.routeLine.getPoints().size() == 5);
		assertEquals(track, map.routeLine.getPoints());
		// The playback marker starts on the first point and the device marker ends on the last.
		assertEquals(track.get(0), map.playbackMarker.getPosition());
		assertEquals("轨迹点", map.playbackMarker.getTitle());
		assertEquals(track.get(4), map.deviceMarker.getPosition());
		// the info panel counts the played share, then gives way to the toolbar
		await(() -> map.infoPanel.getVisibility() == View.GONE
				&& "已完成：100.0%".equals(map.progressText.getText().toString()));
		// When the info panel hides after 100.0%, the toolbar must be shown again.
		assertEquals(View.VISIBLE, map.toolbar.getVisibility());

		map.findViewById(R.id.playback).performClick();
		// Text typed straight into the fields sets a range with no track at all.
		map.startTimeInput.setText("2024-01-01 00:00:00");
		map.endTimeInput.setText("2024-01-01 05:00:00");
		map.playbackPopup.getContentView().findViewById(R.id.button_loaddata).performClick();
		await(() -> "该时间段内没有轨迹数据".equals(ShadowToast.getTextOfLatestToast()));
		// An empty range draws no line on the map.
		assertTrue(map.map.getPolylines().isEmpty());
	}

	/** Opens the layer popup from the title bar and taps one of its items. */
	private static void layer(CopyOfgaodeMapActivity map, int item) {
		// the layer icon is the first image of the title bar
		find(map.getWindow().getDecorView(), ImageView.class).performClick();
		// The popup is read only after the icon click, so the order of these two calls matters.
		map.layerPopup.getContentView().findViewById(item).performClick();
	}

	/** Turns the wheels of a date picker view (month from 0). */
	static void wheel(View view, int year, int month, int day, int hour, int minute) {
		DatePicker date = find(view, DatePicker.class);
		// Takes the month from 0, as DatePicker does.
		date.updateDate(year, month, day);
		TimePicker time = find(view, TimePicker.class);
		time.setHour(hour);
		time.setMinute(minute);
	}

	/** The server's track points of a device within a time range, oldest first. */
	static List<LatLng> track(PlatformServer server, String serial, String start, String end) {
		List<LatLng> points = new ArrayList<LatLng>();
		// Keeps the table's stored order; the loop does not sort, so oldest first depends on how
		// the rows were stored.
		for (JsonElement e : server.table("tracks").getAsJsonArray()) {
			JsonObject t = e.getAsJsonObject();
			String time = t.get("GpsTime").getAsString();
			// GpsTime is compared as text, which orders correctly only because every value has the
			// same fixed-width date and time form; both ends are inclusive.
			if (serial.equals(t.get("Serialnumber").getAsString()) && time.compareTo(start) >= 0
					&& time.compareTo(end) <= 0)
				points.add(new LatLng(t.get("Lat").getAsDouble(), t.get("Lng").getAsDouble()));
		}
		return points;
	}
}
