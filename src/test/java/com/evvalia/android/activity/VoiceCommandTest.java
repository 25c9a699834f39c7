/*
 * Opens the SHX007 and SHX606 voice command screens from their device menus and sends a command
 * through each. It checks the text that reaches the test server and the toast that answers. On the
 * SHX007 screen an empty text must be refused with a toast and nothing sent. openFrom carries the
 * menu's intent into the screen it starts, so the screen gets its extras. send waits for a new
 * toast, because the answer arrives after the click.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evvalia.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The two voice command screens, opened from their device menus. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest extends TestSupport {

	@Test
	public void shx007VoiceCommandIsSentAndEmptyTextRefusedOnScreen() {
		Activity voice = openFrom(SHX007DevicveDetailMenuActivity2.class, "860000000000002", R.id.btn_voice_command,
				SHX007VoiceCommandActivity.class);

		voice.findViewById(R.id.btn_send_voice_command).performClick();
		// The empty-text toast is posted to the main looper, so the looper is idled before the
		// toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(string(R.string.command_text_null), ShadowToast.getTextOfLatestToast());
		assertTrue(server.commands().isEmpty());

		send(voice, "开门");
		assertEquals("开门", server.commands().get(0).params.get("CommandText").getAsString());
		// The success toast names the method, the plate and the serial.
		assertEquals("SHX007SendSoundCommand sent to 粤B-D0002 (860000000000002)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shx606VoiceCommandIsSent() {
		Activity voice = openFrom(SHX606DevicveDetailMenuActivity.class, "860000000000013", R.id.btn_voice_call,
				DeviceDetailSendVoiceCommandActivity.class);
		send(voice, "鸣笛");
		// The SHX606 screen sends the same SHX007SendSoundCommand method.
		assertEquals("SHX007SendSoundCommand", server.commands().get(0).method);
		assertEquals("鸣笛", server.commands().get(0).params.get("CommandText").getAsString());
		assertEquals(string(R.string.voice_command_success), ShadowToast.getTextOfLatestToast());
	}

	/** Picks the device, opens its menu, clicks the button and builds the screen it starts. */
	private static Activity openFrom(Class<? extends Activity> menu, String serial, int button,
			Class<? extends Activity> screen) {
		pick(serial);
		Robolectric.buildActivity(menu).setup().get().findViewById(button).performClick();
		Intent started = awaitStarted();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// The started intent is passed to the new screen so that it keeps its extras.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static void send(Activity voice, String command) {
		((EditText) voice.findViewById(R.id.et_voice_command)).setText(command);
		// The test counts toasts rather than reading their text, so a repeated toast text still
		// counts as a new answer.
		int toasts = ShadowToast.shownToastCount();
		voice.findViewById(R.id.btn_send_voice_command).performClick();
		await(() -> ShadowToast.shownToastCount() > toasts);
	}
}
