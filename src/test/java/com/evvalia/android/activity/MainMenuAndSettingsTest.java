/*
 * Drives MainActivity's menu, logout and back key, and SettingActivity's buttons, push toggle and
 * list. Each step is checked by the intent it starts, the service it stops or starts, or the
 * dialog it raises. The shadow application and shadow activities queue these records, and each
 * getNext call takes one off, so every check sees only what the step before it caused. Dialog
 * answers go through confirm, which idles the main looper so the work an answer posts has run
 * before the assertions.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.Server.PopMessageServer;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainMenuAndSettingsTest extends TestSupport {

	/**
	 * Records started and stopped services for the whole test; getNextStoppedService and
	 * getNextStartedService each take the oldest record and give null when none is left.
	 */
	private ShadowApplication app;

	@Before
	public void setUp() throws Exception {
		app = shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Clicks a menu entry and gives the screen it starts. */
	private String open(MainActivity main, int entry) {
		// The click listener runs at once, and taking the next started intent consumes it; an
		// entry that started nothing would make this throw a NullPointerException.
		main.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the tasks the button's listener posted to the main looper before the caller
		// checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertServiceStopped() {
		assertEquals(PopMessageServer.class.getName(), app.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void theCarouselScrollsTheDefaultDeviceShowsAndEachEntryOpensItsScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// Waiting for the item one past the recorded one shows that the carousel moves on its own.
		int first = main.imgScroll.getCurrentItem();
		await(() -> main.imgScroll.getCurrentItem() == first + 1);

		await(() -> main.titleText.getText().toString().contains("粤B-D0001"));
		assertEquals("860000000000001", GlobalConfig.deviceLocation.getSerialnumber());
		assertEquals(main.getString(R.string.balance_title) + "55.74", main.valueText.getText().toString());

		// The track entry picks its screen by the current device: the default device, the device
		// picked next and no device at all each lead to a different screen.
		assertEquals(BaseSHXDevicveDetailMenuActivity.class.getName(), open(main, R.id.layout_main_track));
		pick("860000000000013");
		assertEquals(SHX606DevicveDetailMenuActivity.class.getName(), open(main, R.id.layout_main_track));
		GlobalConfig.deviceLocation = null;
		assertEquals(DevicelistActivity.class.getName(), open(main, R.id.layout_main_track));

		assertEquals(HomeActivity.class.getName(), open(main, R.id.layout_main_map));
		// Opening the map also sets the static page index to 1.
		assertEquals(1, GlobalConfig.getPageIndex());
		assertEquals(EDogMainActivity.class.getName(), open(main, R.id.layout_main_e_dog));
		assertEquals(ActivityOBDData.class.getName(), open(main, R.id.layout_main_obd));
		assertEquals(userlistActivity.class.getName(), open(main, R.id.layout_main_user_list));
		assertEquals(SettingActivity.class.getName(), open(main, R.id.layout_main_setting));
		assertEquals(MoreAppActivity.class.getName(), open(main, R.id.layout_main_more_app));
		assertEquals(OBDDevicelistActivity.class.getName(), open(main, R.id.layout_main_e_device));
		// The flag is static; ObdTest resets it after each test.
		assertTrue(OBDDevicelistActivity.titleOverride);
		controller.pause().stop().destroy();
	}

	@Test
	public void logoutAsksAndReturnsToLoginAndBackAsksAboutPushMessages() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		View logout = null;
		// The logout view is found by its text among the touchable views. The last match is kept,
		// and if none matches, the click below fails on null.
		for (View v : main.getWindow().getDecorView().getTouchables()) {
			if (v instanceof TextView && main.getString(R.string.label_logout).equals(((TextView) v).getText().toString())) {
				logout = v;
			}
		}
		logout.performClick();
		// The service stop is recorded at the click, before the question is answered.
		assertServiceStopped();
		assertEquals(main.getString(R.string.msg_message_logout),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
		// Returning to login leaves the static loginInProgress flag set.
		assertTrue(LoginActivity.loginInProgress);
		controller.pause().stop().destroy();

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity again = controller.get();
		// A second MainActivity tests the back key apart from the finished first one; back asks
		// first and does not finish until the question is answered.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(again.getString(R.string.notification_msg_control),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(again.isFinishing());
		confirm();
		// confirmed, the messages go on after the exit
		assertNull(app.getNextStoppedService());
		assertTrue(GlobalConfig.serviceRunning);
		assertTrue(again.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void settingButtonsPushToggleAndExit() {
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		main.findViewById(R.id.layout_main_setting).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, opened).setup();
		SettingActivity setting = controller.get();

		int[] buttons = { R.id.btn_Feedback, R.id.btn_about, R.id.btn_webview_report };
		Class<?>[] screens = { FeedbackActivity.class, aboutActivity.class, WebViewReportActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			setting.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		}

		// the toggle starts off while the service runs: on keeps it, then off and on again and again
		app.clearStartedServices();
		View toggle = setting.findViewById(R.id.toggle_button);
		toggle.performClick();
		assertNull(app.getNextStoppedService());
		// Two rounds show the toggle keeps alternating between stop and start, not just switching
		// once each way.
		for (int round = 0; round < 2; round++) {
			toggle.performClick();
			assertServiceStopped();
			toggle.performClick();
			assertEquals(PopMessageServer.class.getName(), app.getNextStartedService().getComponent().getClassName());
		}

		setting.findViewById(R.id.btn_exits).performClick();
		assertServiceStopped();
		assertTrue(setting.isFinishing());
		// Exit stops the service and finishes MainActivity too, not only the settings screen.
		assertTrue(main.isFinishing());
		controller.pause().stop().destroy();
		mainController.pause().stop().destroy();
	}

	@Test
	public void eachSettingListItemOpensWhatItIsRoutedTo() {
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity setting = controller.get();
		// Rows 0 to 3 lead to the screens in this order; row 4 is exit and is checked on its own.
		ListView list = setting.listView;
		Class<?>[] screens = { ContractActitity.class, aboutActivity.class, FeedbackActivity.class, DRS_DataListActivity.class };
		for (int i = 0; i < screens.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// performItemClick hands the built row to the list's item click listener, with
			// position and id both i.
			list.performItemClick(row, i, i);
			assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		}
		// The row's label is checked first, so the click below is known to hit exit.
		assertEquals(setting.getString(R.string.setting_item_exit),
				((TextView) list.getAdapter().getView(4, null, list)).getText().toString());
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		assertEquals(setting.getString(R.string.msg_message_exit),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		assertTrue(setting.isFinishing());
		controller.pause().stop().destroy();
	}
}
