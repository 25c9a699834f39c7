/*
 * Opens every device menu with a device of its model and runs the same sequence on each. open
 * checks the title and address, while armsAndDisarms and locates click buttons and wait for the
 * test server to record the effect. opens walks a flat table of button ids and expected classes,
 * and switchesDevice leaves through the title button. In the table, each Integer id is followed by
 * a Class. A Dialog subclass is matched against the latest shown dialog; any other class is
 * matched against the next activity the menu started. SHX008_BUTTONS and SHX201_BUTTONS are shared
 * by menus with the same buttons.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.evvalia.android.TestSupport;
import com.evvalia.android.dialog.CenterSetDialog;
import com.evvalia.android.dialog.CommandPasswordDialog;
import com.evvalia.android.dialog.DeviceConfigDialog;
import com.evvalia.android.dialog.InputDialog;
import com.evvalia.android.dialog.IntervalSettingDialog;
import com.evvalia.android.dialog.ListenSettingDialog;
import com.evvalia.android.dialog.MovementAlarmDialog;
import com.evvalia.android.dialog.RadarDialog;
import com.evvalia.android.dialog.SimNumberDialog;
import com.evvalia.android.dialog.SpeedAlarmDialog;
import com.evvalia.android.dialog.TimeIntervalDialog;
import com.evvalia.android.entity.MobileDevicAndLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each menu opened with a device of its type: its name and address, arm and disarm and "locate now"
 * reaching the server, every button's screen or dialog, and "switch device".
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMenusTest extends TestSupport {

	@Test
	public void baseMenu() {
		// The base menu shows its address under tv_address, while the model menus use
		// asset_address.
		Activity menu = open(BaseSHXDevicveDetailMenuActivity.class, "860000000000001", R.id.tv_address);
		armsAndDisarms(menu, "860000000000001");
		// The boot, shutdown and alarm buttons all lead to HomeActivity.
		opens(menu, R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown, HomeActivity.class,
				R.id.btn_shbaojing, HomeActivity.class, R.id.btn_shxdetail, BaseDeviceDetailActivity.class,
				R.id.btn_cfdetail, LocationDeviceDetailActivity.class, R.id.btn_guiji, UnicomHistoryListActivity.class);
		switchesDevice(menu);
	}

	@Test
	public void shx007Menu() {
		Activity menu = open(SHX007DevicveDetailMenuActivity2.class, "860000000000002", R.id.asset_address);
		armsAndDisarms(menu, "860000000000002");
		locates(menu, R.id.btn_request_location, "860000000000002");
		opens(menu, R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown, HomeActivity.class,
				R.id.btn_shbaojing, HomeActivity.class, R.id.btn_device, BaseDeviceDetailActivity.class,
				R.id.btn_location_device, LocationDeviceDetailActivity.class,
				R.id.btn_history_location, UnicomHistoryListActivity.class,
				R.id.btn_tracking_interval, IntervalSettingDialog.class, R.id.btn_listen_setting, ListenSettingDialog.class,
				R.id.btn_overspeed_alarm, SpeedAlarmDialog.class, R.id.btn_movement_setting, MovementAlarmDialog.class,
				R.id.btn_phone_config, DeviceConfigDialog.class, R.id.btn_voice_command, SHX007VoiceCommandActivity.class);
		switchesDevice(menu);
	}

	@Test
	public void shx0062Menu() {
		// The SHX0062 menu is opened with the SHX007 test device and shares the SHX201 button
		// table, requesting a location through btn_location.
		Activity menu = open(SHX0062DevicveDetailMenuActivity1.class, "860000000000002", R.id.asset_address);
		armsAndDisarms(menu, "860000000000002");
		locates(menu, R.id.btn_location, "860000000000002");
		opens(menu, SHX201_BUTTONS);
		switchesDevice(menu);
	}

	@Test
	public void shx008Menu() {
		Activity menu = open(SHX008DevicveDetailMenuActivity1.class, "860000000000003", R.id.asset_address);
		armsAndDisarms(menu, "860000000000003");
		opens(menu, SHX008_BUTTONS);
		switchesDevice(menu);
	}

	@Test
	public void shx200Menu() {
		// The SHX200 menu shares both the device and the button table of the SHX008 menu.
		Activity menu = open(SHX200DevicveDetailMenuActivity1.class, "860000000000003", R.id.asset_address);
		armsAndDisarms(menu, "860000000000003");
		opens(menu, SHX008_BUTTONS);
		switchesDevice(menu);
	}

	/**
	 * The table holds pairs of button id and expected class, read two at a time by opens, so its
	 * length must be even.
	 */
	private static final Object[] SHX008_BUTTONS = { R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown,
			HomeActivity.class, R.id.btn_shbaojing, HomeActivity.class, R.id.btn_device, BaseDeviceDetailActivity.class,
			R.id.btn_location_device, LocationDeviceDetailActivity.class,
			R.id.btn_history_location, UnicomHistoryListActivity.class,
			R.id.btn_phone_config, DeviceConfigDialog.class, R.id.btn_number_setting, DeviceConfigDialog.class,
			R.id.btn_set_center, CenterSetDialog.class, R.id.btn_oil_close, CommandPasswordDialog.class,
			R.id.btn_oil_open, CommandPasswordDialog.class };

	@Test
	public void shx006Menu() {
		Activity menu = open(SHX006DevicveDetailMenuActivity1.class, "860000000000004", R.id.asset_address);
		armsAndDisarms(menu, "860000000000004");
		locates(menu, R.id.btn_request_location, "860000000000004");
		opens(menu, R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown, HomeActivity.class,
				R.id.btn_shbaojing, HomeActivity.class, R.id.btn_device, BaseDeviceDetailActivity.class,
				R.id.btn_location_device, LocationDeviceDetailActivity.class,
				R.id.btn_history_location, UnicomHistoryListActivity.class,
				R.id.btn_overspeed_alarm, SpeedAlarmDialog.class, R.id.btn_center_number, InputDialog.class,
				R.id.btn_listen_setting, ListenSettingDialog.class, R.id.btn_tciteasy_interval, IntervalSettingDialog.class);
		switchesDevice(menu);
	}

	private static final Object[] SHX201_BUTTONS = { R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown,
			HomeActivity.class, R.id.btn_shbaojing, HomeActivity.class, R.id.btn_device, BaseDeviceDetailActivity.class,
			R.id.btn_location_device, LocationDeviceDetailActivity.class,
			R.id.btn_history_location, UnicomHistoryListActivity.class,
			R.id.btn_authorized_phone, InputDialog.class, R.id.btn_tciteasy_listen, ListenSettingDialog.class,
			R.id.btn_tciteasy_interval, IntervalSettingDialog.class, R.id.btn_shock_alarm, SimNumberDialog.class,
			R.id.btn_speed_alarm, SpeedAlarmDialog.class, R.id.btn_movement_alarm, MovementAlarmDialog.class };

	@Test
	public void shx201Menu() {
		Activity menu = open(SHX201DevicveDetailMenuActivity1.class, "860000000000007", R.id.asset_address);
		armsAndDisarms(menu, "860000000000007");
		locates(menu, R.id.btn_location, "860000000000007");
		opens(menu, SHX201_BUTTONS);
		switchesDevice(menu);
	}

	@Test
	public void shx606Menu() {
		Activity menu = open(SHX606DevicveDetailMenuActivity.class, "860000000000013", R.id.asset_address);
		armsAndDisarms(menu, "860000000000013");
		locates(menu, R.id.btn_location, "860000000000013");
		// The three query buttons must show a plain AlertDialog, because opens compares the
		// dialog's class with equals, not instanceof.
		opens(menu, R.id.btn_shxboot, HomeActivity.class, R.id.btn_shoutdown, HomeActivity.class,
				R.id.btn_shbaojing, HomeActivity.class, R.id.btn_car_type, DeviceDetailCarTypeSetting.class,
				R.id.btn_device, BaseDeviceDetailActivity.class, R.id.btn_location_device, LocationDeviceDetailActivity.class,
				R.id.btn_history_location, UnicomHistoryListActivity.class,
				R.id.btn_authorized_phone, InputDialog.class, R.id.btn_tciteasy_listen, ListenSettingDialog.class,
				R.id.btn_mobile_traffic, ActivityOBDMilList.class, R.id.btn_tdriver_record, ActivityDriverRecord.class,
				R.id.btn_traffic_radar, RadarDialog.class, R.id.btn_tciteasy_interval, TimeIntervalDialog.class,
				R.id.btn_interval_setting, IntervalSettingDialog.class, R.id.btn_speed_setting, SpeedAlarmDialog.class,
				R.id.btn_movement_alarm, MovementAlarmDialog.class, R.id.btn_call_part, AlertDialog.class,
				R.id.btn_call_status, AlertDialog.class, R.id.btn_update_data, AlertDialog.class,
				R.id.btn_traffic_oblist, ActivityOBDData.class, R.id.btn_voice_call, DeviceDetailSendVoiceCommandActivity.class,
				R.id.btn_traffic_obcheck, ActivityOBDCheck.class);
		switchesDevice(menu);
	}

	/** Picks the device as the list does and opens the menu: its name in the title, its address below. */
	private static Activity open(Class<? extends Activity> type, String serial, int addressId) {
		// pick returns the stored device, whose name must be the title. The address text need only
		// end with the device's address, so a label may come before it.
		MobileDevicAndLocation device = pick(serial);
		Activity menu = Robolectric.buildActivity(type).setup().get();
		assertEquals(device.getDeviecName(), ((TextView) menu.findViewById(R.id.top_bar_title)).getText().toString());
		assertTrue(((TextView) menu.findViewById(addressId)).getText().toString().endsWith(device.getAddress()));
		return menu;
	}

	private void armsAndDisarms(Activity menu, String serial) {
		// btn_home_rispond arms the device and btn_cart_rispond disarms it. Each wait reads the
		// server's stored Armed flag rather than the screen.
		menu.findViewById(R.id.btn_home_rispond).performClick();
		await(() -> server.device(serial).get("Armed").getAsBoolean());
		menu.findViewById(R.id.btn_cart_rispond).performClick();
		await(() -> !server.device(serial).get("Armed").getAsBoolean());
	}

	private void locates(Activity menu, int button, String serial) {
		menu.findViewById(button).performClick();
		// Any recorded location request for this serial ends the wait, including one left by an
		// earlier step of the same test.
		await(() -> server.commands().stream().anyMatch(c -> "SHX007RequestOneSingleLocationReport".equals(c.method)
				&& serial.equals(c.params.get("Serialnumber").getAsString())));
	}

	/** Clicks each button of the table (id, class) and checks the screen it starts or the dialog it shows. */
	private static void opens(Activity menu, Object... table) {
		// Steps through the table two at a time: even slots hold ids and odd slots hold classes.
		for (int i = 0; i < table.length; i += 2) {
			menu.findViewById((Integer) table[i]).performClick();
			Class<?> expected = (Class<?>) table[i + 1];
			// The resource entry name labels each assertion, so a failure names the button that
			// failed.
			String what = menu.getResources().getResourceEntryName((Integer) table[i]);
			if (Dialog.class.isAssignableFrom(expected)) {
				// The latest dialog is the one the click just showed. It is dismissed so the menu
				// is back in front for the next button.
				Dialog dialog = ShadowDialog.getLatestDialog();
				assertTrue(what, dialog.isShowing());
				assertEquals(what, expected, dialog.getClass());
				dialog.dismiss();
			} else {
				// getNextStartedActivity takes the oldest unread started Intent off the queue.
				// Each screen button must therefore start exactly one activity, or later rows
				// compare against the wrong Intent.
				assertEquals(what, expected.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	/** "Switch device" (the title button) opens the device list and closes the menu. */
	private static void switchesDevice(Activity menu) {
		// The button is found by its label text, not by an id. isFinishing shows the menu asked to
		// close, since the activity is not destroyed here.
		find(menu.getWindow().getDecorView(), menu.getString(R.string.label_toggle_device)).performClick();
		assertEquals(DevicelistActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}
