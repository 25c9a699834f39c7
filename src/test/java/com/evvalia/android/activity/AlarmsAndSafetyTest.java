/*
 * Drives the alarm message service and the safety-setting screen against the test platform server
 * that TestSupport supplies, waiting on real time because the service polls on its own schedule.
 * Each test that needs the service builds and starts it, then keeps the controller in the service
 * field, so tearDown can destroy it even when an assertion fails first. The first test follows
 * polled messages from notification to broadcast to the alarm list that the notification opens.
 * The second checks that destroying the service ends polling. The third loads, saves and reloads
 * switch states, opens an alarm's detail, then stops the server and expects a failed save.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.Server.PopMessageServer;
import com.evvalia.android.TestSupport;
import com.evvalia.android.entity.UserMessageQuery;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmsAndSafetyTest extends TestSupport {

	/**
	 * Holds the running service from the test to tearDown. A test that destroys the service itself
	 * sets this to null, so tearDown skips it and does not destroy it twice.
	 */
	private ServiceController<PopMessageServer> service;

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	@Test
	public void theMessageServiceStoresAndNotifiesEachMessageAndTheAlarmListShowsThemNewestFirst() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// startCommand(0, 1) passes no flags and start id 1. After that the test only waits,
		// because each poll runs on the service's own timing.
		service = Robolectric.buildService(PopMessageServer.class).create()
				.startCommand(0, 1);
		// the first run is at once, the next 10 s later
		await(() -> shadowOf(notifications).getNotification(0) != null);
		// Notification id 0 is read at both steps. The second awaited title therefore replaces the
		// first under the same id, going from "超速报警" to "断电报警".
		assertEquals("超速报警", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle());
		await(() -> "断电报警".equals(shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle()));

		// There are two broadcasts, one per polled message. The second carries device
		// 860000000000003's message as a serializable UserMessageQuery under the "data" extra.
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(2, broadcasts.size());
		assertEquals("com.evvalia.android.send_data", broadcasts.get(1).getAction());
		assertEquals("860000000000003", ((UserMessageQuery) broadcasts.get(1).getSerializableExtra("data")).getSerialNumber());

		Notification last = shadowOf(notifications).getNotification(0);
		// The notification's PendingIntent is unwrapped to the Intent it would start. The list is
		// built from that Intent, so the screen sees exactly what a tap would deliver.
		Intent opens = shadowOf(last.contentIntent).getSavedIntent();
		assertEquals(AlarmlistActivity.class.getName(), opens.getComponent().getClassName());
		AlarmlistActivity list = Robolectric.buildActivity(AlarmlistActivity.class, opens).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.alarm_list);
		// Rows run newest first: the message shown last, "断电报警", sits at position 0 and the
		// earlier one at position 1.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("断电报警", title(rows, 0));
		assertEquals("超速报警", title(rows, 1));
	}

	@Test
	public void theMessageServiceStartedTwiceStopsPollingWhenDestroyed() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		service = Robolectric.buildService(PopMessageServer.class).create().startCommand(0, 1);
		// The wall-clock start lets the later sleep end just past this start's next poll, which
		// comes 10 s after the first.
		long started = System.currentTimeMillis();
		await(() -> app.getBroadcastIntents().size() == 1);
		// a second start polls at once
		service.startCommand(0, 2);
		await(() -> app.getBroadcastIntents().size() == 2);
		// The service is destroyed here, not in tearDown, and the field is cleared so tearDown
		// does not act on it again.
		service.destroy();
		service = null;
		// Copies the first stored message, gives it LoginName "demo" and adds it back. A poll that
		// still ran after destroy would find this row, and the count checked at the end is what
		// shows none did.
		JsonObject later = server.table("messages").getAsJsonArray().get(0).getAsJsonObject();
		later.addProperty("LoginName", "demo");
		server.add("messages", later);
		// past the first start's next poll: nothing fetches the message
		Thread.sleep(started + 11000 - System.currentTimeMillis());
		assertEquals(2, server.table("messages").getAsJsonArray().size());
	}

	@Test
	public void theSafetySwitchesLoadAndSaveAndAnAlarmOpensItsDetail() {
		// more alarms than the screen's page of 5
		addCopies("alarms", "GpsTime", "2025-06-10 07:09:00", 4, "GpsTime", "2025-06-0%d 08:00:00");
		// Device 860000000000013's stored switches start with alarm 1 on and alarm 2 off, as the
		// next assertions read.
		pick("860000000000013");
		ActivitySafeSetting screen = openSafeSetting();
		assertTrue(screen.alarm1Check.isChecked());
		assertFalse(screen.alarm2Check.isChecked());
		// A click on the switch saves at once. The success toast is awaited before the server's
		// copy of AlV2 is read, so the read does not race the save.
		screen.alarm2Check.performClick();
		await(() -> screen.getString(R.string.config_set_successed).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.device("860000000000013").getAsJsonObject("SHX913Device_Config").get("AlV2").getAsBoolean());

		// A fresh screen reloads from the server, so its switches show the saved AlV2 together
		// with the other stored values.
		ActivitySafeSetting reload = openSafeSetting();
		assertTrue(reload.alarm1Check.isChecked());
		assertTrue(reload.alarm2Check.isChecked());
		assertTrue(reload.alarm3Check.isChecked());
		assertFalse(reload.alarm4Check.isChecked());

		ListView alarms = reload.alarmListView;
		// There are five rows even though more alarms were added, because the screen holds one
		// page.
		assertEquals(5, alarms.getAdapter().getCount());
		// Position and id 1 click the second row. That row's alarm, an "SOS报警" record for this
		// device, is what the detail screen must show.
		alarms.performItemClick(alarms.getAdapter().getView(1, null, alarms), 1, 1);
		Intent opens = awaitStarted();
		ActivityAlarmDetail detail = Robolectric.buildActivity(ActivityAlarmDetail.class, opens).setup().get();
		assertEquals("SOS报警", text(detail, R.id.tv_alarm_type));
		assertEquals("860000000000013", text(detail, R.id.tv_record_serial_number));
		assertEquals("22.527348", text(detail, R.id.tv_detail_lat));

		// a save that gets no answer says so (the detail screen's resume logs in again on its own
		// thread, so a cleared session cookie could come back before the save)
		server.stop();
		// With the server stopped, the same switch is toggled back, and the test now waits for the
		// command-failed toast instead of success.
		reload.alarm2Check.performClick();
		await(() -> reload.getString(R.string.command_failed_string).equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Builds the screen and waits until isLocked clears, which marks its load as done. Callers can
	 * then read the switches and the alarm list without waiting again.
	 */
	private static ActivitySafeSetting openSafeSetting() {
		ActivitySafeSetting screen = Robolectric.buildActivity(ActivitySafeSetting.class).setup().get();
		await(() -> !screen.isLocked);
		return screen;
	}

	/**
	 * Inflates a new row view for the position, with no recycled view, and reads the text of its
	 * lblTitle child.
	 */
	private static String title(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.lblTitle)).getText()
				.toString();
	}
}
