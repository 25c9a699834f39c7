/*
 * Splash screen. onCreate shows the welcome layout, creates a SettingActionHelper and starts
 * loadTask on a new thread; WelcomeNavigateHandler and WelcomeDelayRunnable both receive this
 * activity. When an animation this activity listens to ends, the helper is released and
 * LoginActivity starts with a slide transition.
 */
package com.evvalia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.SettingActionHelper;

public class WelcomeActivity extends Activity implements
		Animation.AnimationListener {

	Handler handler = new WelcomeNavigateHandler(this);

	private Runnable loadTask = new WelcomeDelayRunnable(this);

	private SettingActionHelper startupHelper;

	public final void startWithTransition(final Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		startupHelper.release();
		startWithTransition(new Intent(this, LoginActivity.class));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title flag is requested before setContentView, which the window requires for the
		// flag to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		startupHelper = new SettingActionHelper(this);
		new Thread(loadTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is never called, so the activity's default key handling is skipped for
		// every key.
		return false;
	}

}
