/*
 * Dialog with one text field whose value SimNumberTask sends to the API method named by
 * settingName. onCreate inflates the layout, keeps the EditText in inputView and binds submit,
 * cancel and close to one shared listener. The task then reads inputView, fills params, and
 * reports back through showToast and dismiss.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 震动报警设置对话框
 */
public final class SimNumberDialog extends Dialog {

	// 上下文
	Context context;

	/**
	 * Null until onCreate runs; submit can only be clicked after that, so the task always finds it
	 * set.
	 */
	EditText inputView;

	/**
	 * Reused by every submit; the task clears it before filling it.
	 */
	Map<String, String> params = new HashMap<String, String>();

	/**
	 * Given by the caller and used unchanged as the request's method name.
	 */
	String settingName;

	// 点击动作监听
	private View.OnClickListener clickListener = new SimNumberClickListener(this);

	public SimNumberDialog(Context context, String settingName) {
		super(context, R.style.Theme_inputdialog);
		this.context = context;
		this.settingName = settingName;
	}

	static void showToast(SimNumberDialog dialog, String text) {
		Toast.makeText(dialog.context, text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_simnumberdialog);

		inputView = (EditText) this.findViewById(R.id.edittext_sim_number);

		this.findViewById(R.id.sim_number_submit).setOnClickListener(clickListener);
		this.findViewById(R.id.interval_titlebar_cancel).setOnClickListener(clickListener);
		this.findViewById(R.id.interval_titlebar_close).setOnClickListener(clickListener);
	}

}
