/*
 * Drives WebGoogleMapActivity, whose map is a local web page that the activity steers by loading
 * javascript: URLs. The test stands in for the browser by calling onPageFinished. It checks that
 * the page is given the device's stored position first and its live position after resume. Then it
 * sets a time range through the popup's wheel dialog and checks that the drawn track matches the
 * server's points. An end before the start must end in a no-track toast. The track helper builds
 * the expected string straight from the server's tracks table.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.entity.MobileDevicAndLocation;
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

@RunWith(RobolectricTestRunner.class)
public class WebMapTest extends TestSupport {

	private ActivityController<WebGoogleMapActivity> controller;

	@After
	public void tearDown() {
		// The test takes the activity only as far as visible, so it has to be taken down here.
		controller.pause().stop().destroy();
	}

	@Test
	public void thePageShowsTheDeviceLiveAndItsTrackByATimeRange() {
		MobileDevicAndLocation picked = pick(LiveMapTest.SERIAL);
		double lat = picked.OffsetLat, lng = picked.OffsetLng;
		// The latitude is shifted by 0.01 so that the stored and live positions give different
		// URLs.
		picked.OffsetLat = lat - 0.01;
		controller = Robolectric.buildActivity(WebGoogleMapActivity.class).create();
		WebGoogleMapActivity web = controller.get();
		WebView page = (WebView) web.findViewById(R.id.web_map_view);
		assertEquals("file:///android_asset/webmap/index.html", shadowOf(page).getLastLoadedUrl());
		// the browser has loaded the page
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		// The coordinates are joined with Java's default double formatting, so the URL has to be
		// built from the same doubles.
		assertEquals("javascript:clear();addMarker(" + (lat - 0.01) + "," + lng + ",'当前位置')",
				shadowOf(page).getLastLoadedUrl());
		controller.start().postCreate(null).resume().visible();
		// After resume, the live position from the server replaces the shifted one.
		await(() -> ("javascript:clear();addMarker(" + lat + "," + lng + ",'当前位置')")
				.equals(shadowOf(page).getLastLoadedUrl()));

		web.findViewById(R.id.web_map_search).performClick();
		assertEquals("2025-06-10 10:10:00", web.localTimeView.getText().toString());
		// This sets the end, gpsTimeView, to 12:10, so the range runs from 10:10 to 12:10.
		pick(web, web.gpsTimeView, 12, 10);
		web.popupWindow.getContentView().findViewById(R.id.btn_web_map_query).performClick();
		String track = track("2025-06-10 10:10:00", "2025-06-10 12:10:00");
		// Five points, separated by four semicolons.
		assertEquals(5, track.split(";").length);
		await(() -> ("javascript:clear();drawTrack('" + track + "')").equals(shadowOf(page).getLastLoadedUrl()));

		// an end before the start finds nothing
		web.findViewById(R.id.web_map_search).performClick();
		// An end of 04:00 lies before the start of 10:10.
		pick(web, web.gpsTimeView, 4, 0);
		web.popupWindow.getContentView().findViewById(R.id.btn_web_map_query).performClick();
		await(() -> "请求已发送，该时段暂无轨迹数据".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Turns the wheel of one time field of the popup to that hour of 2025-06-10 and confirms it. */
	private static void pick(WebGoogleMapActivity web, TextView field, int hour, int minute) {
		field.performClick();
		// Month 5 is June, counted from 0, as for a DatePicker.
		LiveMapTest.wheel(web.wheelMain.getView(), 2025, 5, 10, hour, minute);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Hours and minutes are padded to two digits, so hour 4 gives "2025-06-10 04:00:00".
		String time = String.format("2025-06-10 %02d:%02d:00", hour, minute);
		await(() -> time.equals(field.getText().toString()));
	}

	/** The server's track points in a time range as the page takes them: "lat,lng;...". */
	private String track(String start, String end) {
		StringBuilder s = new StringBuilder();
		for (JsonElement e : server.table("tracks").getAsJsonArray()) {
			JsonObject t = e.getAsJsonObject();
			String time = t.get("GpsTime").getAsString();
			// The times are compared as strings, which orders them correctly because they all use
			// the zero-padded yyyy-MM-dd HH:mm:ss form. Both ends of the range are kept.
			if (LiveMapTest.SERIAL.equals(t.get("Serialnumber").getAsString()) && time.compareTo(start) >= 0
					&& time.compareTo(end) <= 0)
				s.append(s.length() > 0 ? ";" : "").append(t.get("Lat").getAsString()).append(',')
						.append(t.get("Lng").getAsString());
		}
		return s.toString();
	}
}
