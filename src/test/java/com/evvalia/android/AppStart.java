/*
 * Starts a local PlatformServer and launches WelcomeActivity, then builds the activity it starts
 * next, prints that screen's texts and saves a PNG of it. The second screen is reached only
 * through the Intent the first one records, since Robolectric does not start activities on its
 * own.
 */
package com.evvalia.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evvalia.android.activity.WelcomeActivity;
import com.evvalia.stub.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test: runs the app in Robolectric as the launcher does, with
 * the server stand-in in-process, and prints the screen showing after the welcome delay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Also points GlobalConfig at the server's port and clears the previous session.
		PlatformServer server = TestSupport.startServer();
		System.out.println("server stand-in: http://127.0.0.1:" + server.port() + "/Server/mobileweb/");
		// setup() runs the activity through create, start and resume.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Returns once the welcome screen has asked to start the next activity, running the main
		// looper in the meantime.
		Intent next = TestSupport.awaitStarted();
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// Built with the recorded Intent so the screen sees the same extras the app passed.
		Activity screen = Robolectric.buildActivity(type, next).setup().get();
		System.out.println("showing: " + screen.getClass().getSimpleName());
		for (String text : TestSupport.texts(screen)) {
			System.out.println("  " + text);
		}
		View root = screen.getWindow().getDecorView().getRootView();
		// Sized from the laid-out root, so the PNG matches the screen as drawn.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		File png = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved " + png.getPath());
		server.stop();
	}
}
