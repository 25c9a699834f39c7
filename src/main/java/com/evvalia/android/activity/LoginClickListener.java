/*
 * Handles the login button: it saves the two check box states, the user name and the password to
 * the LoginOpt preferences. It then starts the login with the text as entered, whether or not the
 * password was saved.
 */
package com.evvalia.android.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvalia.android.R;

final class LoginClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		CheckBox savePasswordBox = (CheckBox)this.activity.findViewById(R.id.islogin_cb_savepwd);
		CheckBox autoLoginBox = (CheckBox)this.activity.findViewById(R.id.islogin_cb_AutoLogin);
		EditText usernameText = (EditText)this.activity.findViewById(R.id.txtview_usernameinput);
		EditText passwordText = (EditText)this.activity.findViewById(R.id.txtviewtokeninput);
		// Mode 0 is the value of Context.MODE_PRIVATE.
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("LoginOpt", 0).edit();
		editor.putBoolean("islogin_cb_savepwd", savePasswordBox.isChecked());
		editor.putBoolean("islogin_cb_AutoLogin", autoLoginBox.isChecked());
		editor.putString("LoginName", usernameText.getText().toString());
		// The password is kept only when the user asks for it.
		editor.putString("PassWord", savePasswordBox.isChecked() ? passwordText.getText().toString() : "");
		// commit writes synchronously before the login starts, so the saved choices are on disk
		// even if the login fails.
		editor.commit();
		this.activity.login(usernameText.getText().toString(), passwordText.getText().toString());
	}
}
