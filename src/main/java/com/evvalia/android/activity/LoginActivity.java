/*
 * Signs the user in. onCreate restores the saved name, password and checkbox states from the
 * "LoginOpt" preferences. With auto-login checked it calls login immediately; otherwise the login
 * button's listener does. login copies the credentials into GlobalConfig and checks for an active
 * connection. It then runs loginTask on its own thread behind a cancelable progress dialog, and
 * loginHandler carries the outcome. Without a connection it only shows a network dialog.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;

public class LoginActivity extends BaseActivity {

	ProgressDialog progressDialog;
	Thread loginThread;
	Boolean loginResult;
	Handler loginHandler = new LoginResultHandler(LoginActivity.this);

	/**
	 * 已经在登录
	 */
	public static boolean loginInProgress = false;

	String username;
	String password;

	public final void login(String username, String password) {
		loginInProgress = false;
		this.username = username;
		this.password = password;
		// Stored in GlobalConfig before the thread starts, so loginTask and later screens can read
		// them from there.
		GlobalConfig.account = username;// 登录用户名
		GlobalConfig.token = password; // 登录密码
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		if (info != null && info.isConnected()) {
			// 显示登录提示信息。
			progressDialog = ProgressDialog.show(LoginActivity.this, //
					getResources().getString(R.string.line_login_hint), //
					getResources().getString(R.string.line_login_hint_message),
					true);
			// Cancelable, so the user can close the dialog while loginThread keeps running.
			progressDialog.setCancelable(true);

			loginThread = new Thread(loginTask);
			loginThread.start();
		} else {
			new AlertDialog.Builder(LoginActivity.this)
					.setIcon(android.R.drawable.ic_menu_info_details)
					.setTitle(R.string.line_network_setting)
					.setMessage(R.string.line_cannot_login_message)
					.setPositiveButton(R.string.button_confirm, new NoOpDialogListener(
							this)).show();
		}
	}

	Runnable loginTask = new PushTokenRunnable(LoginActivity.this);

	/**
	 * 显示窗口确认是否真的要退出系统
	 */
	@Override
	protected final void showConfirmDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.msg_message_exit);
		builder.setTitle(R.string.alert_hint);
		builder.setPositiveButton(R.string.button_confirm,
				new ExitDialogListener(this));
		builder.setNegativeButton(R.string.button_cancel,
				new DismissDialogListener2(this));
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		// While a login thread is alive, the request is ignored. The exit confirmation appears
		// only before the first login or after the thread ends.
		if (loginThread == null || !loginThread.isAlive()) {
			showConfirmDialog();
		}
	}

	/**
	 * 按返回键时关闭当前界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes the back key and finishes the activity directly, returning true so the default
		// key handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);

		ActivityCollector.getInstance().addActivity(this); // 将当前的Activity记录在集合中，以便退出时，关闭所有的Activity

		SharedPreferences settings = getSharedPreferences("LoginOpt",
				Context.MODE_PRIVATE); // 取得在sharedPreferences中保存的数据
		// On first launch the defaults are: save password on, auto-login off, and empty name and
		// password.
		Boolean savepwd = settings.getBoolean("islogin_cb_savepwd", true);
		Boolean autologin = settings.getBoolean("islogin_cb_AutoLogin", false);
		String loginname = settings.getString("LoginName", ""); // 取得在sharedPreferences中保存的数据
		String password = settings.getString("PassWord", ""); // 取得在sharedPreferences中保存的数据

		CheckBox cb_savepwd = (CheckBox) findViewById(R.id.islogin_cb_savepwd);// 保存密码Checkbox
																				// 设置这个保存密码
		cb_savepwd.setChecked(savepwd);
		CheckBox cb_autologin = (CheckBox) findViewById(R.id.islogin_cb_AutoLogin); // 设置这个自动登录密码框
		cb_autologin.setChecked(autologin);
		EditText loginNamefiled = (EditText) findViewById(R.id.txtview_usernameinput);// 登录用户名
																						// 设置在轻录用户名文字框上
		EditText tokeninputview = (EditText) findViewById(R.id.txtviewtokeninput);// 登录密码
																					// 设置在登录密码文字框上
		loginNamefiled.setText(loginname);// 设置用户名显示到登录页面用户名文字框
		// The saved password is filled in only when the save-password box is checked. Otherwise
		// the field stays empty, and auto-login then sends an empty password.
		if (cb_savepwd.isChecked())
			tokeninputview.setText(password);
		if (cb_autologin.isChecked()) {
			if (loginInProgress == false) {
				login(loginNamefiled.getText().toString(), tokeninputview
						.getText().toString());
			}
		}
		Button loginbutton = (Button) findViewById(R.id.btn_login);// 登录按钮
																	// 登录到系统中
		LoginClickListener loginlistener = new LoginClickListener(this);
		loginbutton.setOnClickListener(loginlistener);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// progressDialog stays null until login has run with a connection, so it is checked before
		// any visible dialog is dismissed on pause.
		if (progressDialog != null) {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
		}
	}

}
