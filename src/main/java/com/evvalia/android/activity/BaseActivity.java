/*
 * Common base for the app's activities: it hides the title bar, caches the context and resources,
 * and gives toast, string and dialog helpers. Back and return buttons finish the activity, with a
 * slide animation on the back key. Each time an activity resumes, resumeTask runs on a new thread.
 */
package com.evvalia.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evvalia.android.R;

/**
 * 
 * Description: 此类使用通用方法
 * 
 */
public class BaseActivity extends Activity {
	// 页面显示属性
	public Context context;
	public Resources resources;

	/**
	 * Built once per activity with a reference to it and started on a fresh thread in every
	 * onResume, so it may run many times over the activity's life.
	 */
	Runnable resumeTask = new SaveTokenTask(this);

	/**
	 * 显示带动画的Activity
	 * 
	 * @param i
	 */
	public final void startActivityWithAnim(Intent i) {
		startActivity(i);
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	/**
	 * 显示吐司
	 * 
	 * @param content
	 */
	public final void showToast(String content) {
		Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * 获取字符资源字符串
	 * 
	 * @param id
	 * @return
	 */
	public final String getResourceString(int id) {
		return this.getResources().getString(id);
	}

	/**
	 * 显示对话框
	 * 
	 */
	protected void showConfirmDialog() {

		// The positive button is handled by LogoutDialogOkListener and the negative by
		// DismissDialogListener, both given this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.AP_01_000_0035E);
		builder.setTitle(R.string.AP_01_000_0033);
		builder.setPositiveButton(R.string.BA_01_004_00163, new LogoutDialogOkListener(this));
		builder.setNegativeButton(R.string.BA_01_004_00164, new DismissDialogListener(this));
		builder.create().show();
	}

	/**
	 * 显示退出确认对话框
	 * 
	 * @param v
	 */
	public void btn_logout(final View v) {
		showConfirmDialog();
	}

	/**
	 * 返回上级界面
	 * 
	 * @param v
	 */
	public void btn_rentun(final View v) {
		this.finish();
	}

	/**
	 * 返回上级界面
	 * 
	 * @param v
	 */
	public void btn_return(final View v) {
		this.finish();
	}

	/**
	 * 显示吐司
	 * 
	 * @param content
	 */
	public final void showToastRes(int content) {
		Toast.makeText(getApplicationContext(), this.getResourceString(content), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Return方法
	 * 
	 * @param v
	 */
	public void do_return(final View v) {
		this.finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must come before any setContentView, which subclasses call
		// after super.onCreate, so it cannot move below this call.
		super.onCreate(savedInstanceState);
		this.context = this;
		this.resources = getResources();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key closes the activity with the same slide animation as startActivityWithAnim
		// and returns true so the default back handling is skipped; other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(resumeTask).start();
	}
}
