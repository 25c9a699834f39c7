/*
 * Covers the OBD screens: the data screen and its two buttons, the check screen stepping through
 * responses, and the responses list with refresh and load-more. It also covers the OBD device list
 * and the mileage query between two picked times. setUp makes 860000000000013 the current device
 * for every test, and tearDown clears the static title flag that one test sets. Results are read
 * from views and adapters after a wait, and from the toasts Robolectric records.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ObdTest extends TestSupport {

	@Before
	public void setUp() throws Exception {
		pick("860000000000013");
	}

	@After
	public void tearDown() {
		OBDDevicelistActivity.titleOverride = false;
	}

	@Test
	public void obdDataShowsTheStateAndItsButtonsOpenCheckAndResponses() {
		ActivityOBDData screen = Robolectric.buildActivity(ActivityOBDData.class).setup().get();
		// v009Text becoming visible marks the data as applied, so the values below are read only
		// after it.
		await(() -> screen.v009Text.getVisibility() == View.VISIBLE);
		assertEquals("23418.6", screen.v041Text.getText().toString());
		// v008Text stays invisible for this device's data.
		assertEquals(View.INVISIBLE, screen.v008Text.getVisibility());
		assertEquals(215000, screen.v054Indicator.getProgress());
		assertEquals(112, screen.v055Indicator.getProgress());
		screen.findViewById(R.id.btn_obd_check).performClick();
		assertEquals(ActivityOBDCheck.class.getName(), awaitStarted().getComponent().getClassName());
		screen.findViewById(R.id.btn_obd_data_list).performClick();
		assertEquals(SHX913SHX913ODBActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void obdDataWithoutTheFuelValueShowsTheRest() {
		// A second device is made from the first one's record with another serial and no V055 in
		// its ObdInfo; it is then added and made current.
		JsonObject device = server.device("860000000000013");
		device.addProperty("Serialnumber", "860000000000099");
		device.getAsJsonObject("ObdInfo").remove("V055");
		server.add("devices", device);
		pick("860000000000099");
		ActivityOBDData screen = Robolectric.buildActivity(ActivityOBDData.class).setup().get();
		await(() -> screen.v009Text.getVisibility() == View.VISIBLE);
		// The other values still show without V055.
		assertEquals(215000, screen.v054Indicator.getProgress());
	}

	@Test
	public void obdCheckStepsThroughTheResponsesAndListsThem() {
		ActivityOBDCheck screen = Robolectric.buildActivity(ActivityOBDCheck.class).setup().get();
		String checking = screen.getString(R.string.obd_checking);
		// each response shows as a step of the check before the list
		await(() -> screen.progressText.getText().toString().startsWith(checking));
		// the bar shows the share of the steps done, step and bar set by one message
		int progress = screen.progressBar.getProgress();
		String step = screen.progressText.getText().toString();
		// j becomes the index of the response whose name and value the step text names; if no
		// response matches, the loop runs past the list and throws.
		int j = 0;
		while (!step.contains(screen.responses.get(j).getName() + "为:" + screen.responses.get(j).getValue())) {
			j++;
		}
		// This uses integer division: with 8 responses and j = 2, the bar must read 3 * 100 / 8 =
		// 37.
		assertEquals((j + 1) * 100 / screen.responses.size(), progress);
		String done = screen.getString(R.string.obd_check_done);
		// When the done text shows, the bar is full, the loading image is gone and all 8 responses
		// are listed.
		await(() -> done.contentEquals(screen.progressText.getText()));
		assertEquals(100, screen.progressBar.getProgress());
		assertEquals(View.GONE, screen.loadingGif.getVisibility());
		assertEquals(8, screen.listView.getAdapter().getCount());
		assertEquals("数值：56km/h", text(screen.responseAdapter.getView(1, null, screen.listView), R.id.tv_response_value));
	}

	@Test
	public void obdResponsesListRefreshAndLoadToTheEnd() {
		SHX913SHX913ODBActivity screen = Robolectric.buildActivity(SHX913SHX913ODBActivity.class).setup().get();
		await(() -> screen.adapter != null);
		assertEquals(8, screen.adapter.getCount());
		screen.listView.refresh();
		later();
		assertEquals(screen.getString(R.string.task_successed), ShadowToast.getTextOfLatestToast());
		// the whole list comes back, so load-more finds nothing new
		loadMore(screen.listView);
		assertEquals(8, screen.adapter.getCount());
		// showedToast looks through every toast shown so far, not just the latest one.
		assertTrue(ShadowToast.showedToast(screen.getString(R.string.load_over_items)));
	}

	@Test
	public void obdDevicesPageToTheEndAndAPickOpensTheSafetySettings() {
		// as the main menu opens it
		OBDDevicelistActivity.titleOverride = true;
		OBDDevicelistActivity screen = Robolectric.buildActivity(OBDDevicelistActivity.class).setup().get();
		await(() -> screen.listAdapter != null);
		// Two devices fill the list, and load-more adds none, ending with load_over_items.
		assertEquals(2, screen.listAdapter.getCount());
		loadMore(screen.listView);
		assertEquals(2, screen.listAdapter.getCount());
		assertTrue(ShadowToast.showedToast(screen.getString(R.string.load_over_items)));
		// The click passes no view, position 2 and id 1; the device it makes current and the
		// safety settings it starts show which row the listener took.
		screen.listView.performItemClick(null, 2, 1);
		assertEquals(ActivitySafeSetting.class.getName(), awaitStarted().getComponent().getClassName());
		assertEquals("860000000000113", GlobalConfig.deviceLocation.getSerialnumber());
		// Picking a device also finishes the list.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void mileageListsTheRecordsBetweenTwoPickedTimesAndNeedsBoth() throws Exception {
		ActivityOBDMilList screen = Robolectric.buildActivity(ActivityOBDMilList.class).setup().get();
		pickTime(screen.firstTimeText, 2025, 6, 1, 0);
		// The query is clicked with only the first time set.
		screen.findViewById(R.id.btn_mil_query).performClick();
		// a task would have run by the time the serial executor reaches this
		CountDownLatch passed = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in order, so once this latch trips, any
		// task the click queued on it has done its background work; milList still being null shows
		// that the query did not run.
		AsyncTask.SERIAL_EXECUTOR.execute(passed::countDown);
		passed.await();
		assertNull(screen.milList);
		pickTime(screen.secondTimeText, 2025, 6, 3, 12);
		// The second field shows the picked time with minutes and seconds at zero.
		assertEquals("2025-06-03 12:00:00", screen.secondTimeText.getText().toString());
		screen.findViewById(R.id.btn_mil_query).performClick();
		ListView list = screen.findViewById(R.id.obd_mil_list);
		await(() -> list.getAdapter() != null);
		// Three records fall between the two times.
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("2025-06-01 08:50:00", text(first, R.id.startTime));
		assertEquals("29.6公里", text(first, R.id.mileage));
	}

	/** Opens the field's picker, sets the day and hour and presses OK. */
	private static void pickTime(TextView field, int year, int month, int day, int hour) {
		field.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		View pickers = dialog.findViewById(android.R.id.custom);
		((DatePicker) find(pickers, DatePicker.class)).updateDate(year, month - 1, day);
		TimePicker time = (TimePicker) find(pickers, TimePicker.class);
		time.setHour(hour);
		time.setMinute(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the OK listener's posted work finish before the field is read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
