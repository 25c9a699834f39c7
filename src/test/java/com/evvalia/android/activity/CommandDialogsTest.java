/*
 * Opens device menus as the device list would, clicks a button that shows a command or setting
 * dialog, fills in or selects a value, and submits it. It then checks the command the test server
 * recorded, the device's stored config, the toast shown and whether the dialog closed. open,
 * submit and send carry the shared steps. open picks the device and returns the latest dialog;
 * submit types into one field and sends; send waits for the toast count to rise. last and config
 * read what the server stored, so each assertion sees the state left by the submit just before it.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvalia.android.TestSupport;
import com.evvalia.stub.server.PlatformServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The device menus' command and setting dialogs, each opened from its menu button. */
@RunWith(RobolectricTestRunner.class)
public class CommandDialogsTest extends TestSupport {

	/**
	 * These are the serials of the test devices, each named by the model whose menu the tests open
	 * with it.
	 */
	private static final String SHX007 = "860000000000002";
	private static final String SHX008 = "860000000000003";
	private static final String SHX006 = "860000000000004";
	private static final String SHX201 = "860000000000007";
	private static final String SHX606 = "860000000000013";

	@Test
	public void listenNumberIsPrefilledAndSent() {
		Dialog dialog = open(SHX007DevicveDetailMenuActivity2.class, SHX007, R.id.btn_listen_setting);
		EditText input = (EditText) dialog.findViewById(R.id.edittext_tianqin_listen);
		// The field is filled from the server after the dialog opens, so the prefilled value is
		// awaited before it is replaced.
		await(() -> "13800000001".equals(input.getText().toString()));
		submit(dialog, R.id.edittext_tianqin_listen, "13900000009", R.id.tianqin_listen_submit);
		assertEquals(string(R.string.command_success_string), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertEquals("13900000009", config(SHX007).get("ListenNum").getAsString());
	}

	@Test
	public void trackingIntervalIsPrefilledAndSentUnderEitherCommand() {
		Dialog dialog = open(SHX007DevicveDetailMenuActivity2.class, SHX007, R.id.btn_tracking_interval);
		EditText input = (EditText) dialog.findViewById(R.id.edittext_tianqin_interval);
		await(() -> "30".equals(input.getText().toString()));
		submit(dialog, R.id.edittext_tianqin_interval, "120", R.id.tianqin_interval_submit);
		assertEquals(string(R.string.command_success_string), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// From the SHX007 menu, the interval goes out under this method and is stored as
		// IntervalTime.
		assertEquals("SHX007SetTCITYEASYIntervalforContinuousTracking", last().method);
		assertEquals("120", config(SHX007).get("IntervalTime").getAsString());

		// the SHX006 menu sends the Tianqin form with a fixed count
		dialog = open(SHX006DevicveDetailMenuActivity1.class, SHX006, R.id.btn_tciteasy_interval);
		EditText input2 = (EditText) dialog.findViewById(R.id.edittext_tianqin_interval);
		await(() -> "60".equals(input2.getText().toString()));
		submit(dialog, R.id.edittext_tianqin_interval, "300", R.id.tianqin_interval_submit);
		assertEquals("TianqinSetinterval", last().method);
		assertEquals("300", last().params.get("interval").getAsString());
		// count is sent as 65535 even though the dialog has no field for it.
		assertEquals("65535", last().params.get("count").getAsString());
	}

	@Test
	public void shx606TimeIntervalIsSent() {
		Dialog dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_tciteasy_interval);
		submit(dialog, R.id.edittext_time_interval, "45", R.id.time_interval_submit);
		assertEquals(string(R.string.command_success_string), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertEquals("SHX007SetTCITYEASYIntervalforContinuousTracking", last().method);
		assertEquals("45", config(SHX606).get("IntervalTime").getAsString());
	}

	@Test
	public void speedAndMovementAlarmsSendTheChosenValue() {
		// "disabled", the first choice, goes out as speed 0
		Dialog dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_speed_setting);
		send(dialog, R.id.speed_alarm_submit);
		assertEquals("0", last().params.get("Speed").getAsString());
		assertFalse(dialog.isShowing());

		dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_speed_setting);
		((Spinner) dialog.findViewById(R.id.speed_alarm_length)).setSelection(2);
		send(dialog, R.id.speed_alarm_submit);
		assertEquals("SHX007ConfigOverSpeedAlarm", last().method);
		assertEquals("80", last().params.get("Speed").getAsString());
		assertEquals(string(R.string.task_successed), ShadowToast.getTextOfLatestToast());

		dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_movement_alarm);
		((Spinner) dialog.findViewById(R.id.movement_alarm_length)).setSelection(1);
		send(dialog, R.id.movement_alarm_submit);
		assertEquals("SHX007SetMovementAler", last().method);
		assertEquals("200", last().params.get("Length").getAsString());
		assertEquals(string(R.string.task_successed), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void radarIsSwitchedOnAndOff() {
		Dialog dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_traffic_radar);
		send(dialog, R.id.radar_on);
		assertEquals("SHX606Rada", last().method);
		assertTrue(last().params.get("Isopen").getAsBoolean());
		// Only the toast's prefix is checked here. The full text, with the device name and serial,
		// is checked in shx606QueriesAskFirstThenSend.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SHX606Rada sent to"));
		assertFalse(dialog.isShowing());

		dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_traffic_radar);
		send(dialog, R.id.radar_off);
		assertFalse(last().params.get("Isopen").getAsBoolean());
	}

	@Test
	public void electricCloseSendsThePassword() {
		Dialog dialog = open(SHX008DevicveDetailMenuActivity1.class, SHX008, R.id.btn_oil_close);
		// The password dialog's title names the command it guards, here the oil-close string.
		assertEquals(string(R.string.command_txt_oil_close), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		submit(dialog, R.id.command_dialog_password, "123456", R.id.command_dialog_submit);
		assertEquals("SHX008ElectricClose", last().method);
		assertEquals("123456", last().params.get("Password").getAsString());
		assertEquals(string(R.string.task_successed), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void centreNumberAndAuthorisedPhoneAreSent() {
		Dialog dialog = open(SHX008DevicveDetailMenuActivity1.class, SHX008, R.id.btn_set_center);
		submit(dialog, R.id.center_number_input, "13500000000", R.id.center_number_submit);
		assertEquals("SHX008SetCenter", last().method);
		assertEquals("13500000000", last().params.get("CenterNum").getAsString());
		assertEquals(string(R.string.task_successed), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());

		// the phone dialog starts from the device's own number
		dialog = open(SHX606DevicveDetailMenuActivity.class, SHX606, R.id.btn_authorized_phone);
		EditText input = (EditText) dialog.findViewById(R.id.input_dialog_value);
		// The phone field starts from the device's own number, 14500000013, which is loaded after
		// the dialog opens.
		await(() -> "14500000013".equals(input.getText().toString()));
		submit(dialog, R.id.input_dialog_value, "13700000001", R.id.input_dialog_submit);
		assertEquals("13700000001", config(SHX606).get("PhoneNum1").getAsString());
		assertEquals(string(R.string.command_success_string), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void vibrationValueIsSent() {
		Dialog dialog = open(SHX201DevicveDetailMenuActivity1.class, SHX201, R.id.btn_shock_alarm);
		// The vibration value is typed into the SIM-number field ids, which this dialog uses.
		submit(dialog, R.id.edittext_sim_number, "5", R.id.sim_number_submit);
		assertEquals("SHX007SetVibrateValue", last().method);
		assertEquals("5", last().params.get("Value").getAsString());
		assertEquals(string(R.string.command_success_string), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void fivePhoneNumbersArePrefilledAndSavedOneByOne() {
		Dialog dialog = open(SHX007DevicveDetailMenuActivity2.class, SHX007, R.id.btn_phone_config);
		EditText first = (EditText) dialog.findViewById(R.id.first_phone);
		await(() -> "13800000001".equals(first.getText().toString()));
		// Only the third number is saved. It goes out with Index 3 and lands in PhoneNum3.
		submit(dialog, R.id.third_phone, "13600000003", R.id.third_phone_submit);
		assertEquals("3", last().params.get("Index").getAsString());
		assertEquals("13600000003", config(SHX007).get("PhoneNum3").getAsString());
		assertEquals(string(R.string.message_txt_update_phone_success), ShadowToast.getTextOfLatestToast());

		// an empty number is refused before anything is sent
		int sent = server.commands().size();
		// The click is made without send because no command task runs. The refusal toast shows on
		// the main thread, so one idle is enough before reading it, and the dialog stays open
		// until close is clicked.
		dialog.findViewById(R.id.fifth_phone_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(string(R.string.message_txt_config_hint), ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.commands().size());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shx606QueriesAskFirstThenSend() {
		// Each row holds a button id, the confirmation message expected, and the method the
		// positive button sends.
		Object[][] rows = { { R.id.btn_update_data, "确定更新数据吗?", "SHX606UpdateData" },
				{ R.id.btn_call_status, "确定发送话费信息吗？", "SHX606SendBalance" },
				{ R.id.btn_call_part, "确定发送路况信息吗?", "SHX606SendLuKuang" } };
		pick(SHX606);
		Activity menu = Robolectric.buildActivity(SHX606DevicveDetailMenuActivity.class).setup().get();
		for (Object[] row : rows) {
			menu.findViewById((Integer) row[0]).performClick();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(row[1], shadowOf(alert).getMessage().toString());
			// sent off the UI thread: the click is done before the reply shows
			shadowOf(Looper.getMainLooper()).idle();
			// Takes the toast count before the positive click. Running only one main-looper task
			// after the click must not add a toast, which shows the reply comes later from the
			// background.
			int shown = ShadowToast.shownToastCount();
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).runOneTask();
			assertEquals(shown, ShadowToast.shownToastCount());
			// Then exactly one more toast must appear, naming the method, the device's name and
			// its serial.
			await(() -> ShadowToast.shownToastCount() == shown + 1);
			assertEquals(row[2], last().method);
			assertEquals(SHX606, last().params.get("Serialnumber").getAsString());
			assertEquals(row[2] + " sent to 粤B-D0013 (" + SHX606 + ")", ShadowToast.getTextOfLatestToast());
			assertFalse(alert.isShowing());
		}
		// cancel sends nothing
		menu.findViewById(R.id.btn_call_part).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly three commands are recorded, one per row, so the negative button sent nothing.
		assertEquals(3, server.commands().size());
	}

	/** Opens the menu for the device as the device list does and clicks the button that opens a dialog. */
	private static Dialog open(Class<? extends Activity> menu, String serial, int button) {
		pick(serial);
		Activity activity = Robolectric.buildActivity(menu).setup().get();
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The text is set before the click, so the dialog submits the value given.
	 */
	private static void submit(Dialog dialog, int input, String value, int button) {
		((EditText) dialog.findViewById(input)).setText(value);
		send(dialog, button);
	}

	/** Clicks the button and waits for the toast its task shows. */
	private static void send(Dialog dialog, int button) {
		// Counting toasts, not reading the latest text, lets the wait end even when the new toast
		// repeats the previous one's text.
		int toasts = ShadowToast.shownToastCount();
		dialog.findViewById(button).performClick();
		await(() -> ShadowToast.shownToastCount() > toasts);
	}

	/**
	 * Throws IndexOutOfBoundsException when no command has been recorded, since the index would be
	 * -1.
	 */
	private PlatformServer.Command last() {
		List<PlatformServer.Command> commands = server.commands();
		return commands.get(commands.size() - 1);
	}

	/**
	 * Every model's device here keeps its settings under the SHX007Device_Config key, including
	 * the SHX606 device, which the tests also read.
	 */
	private JsonObject config(String serial) {
		return server.device(serial).getAsJsonObject("SHX007Device_Config");
	}
}
