/*
 * Dialog with one text field whose value TimeIntervalTask sends to a fixed API method. onCreate
 * inflates the layout, keeps the EditText in inputView and binds submit, cancel and close to one
 * shared listener. The task reads inputView, fills params, and reports back through showToast and
 * dismiss.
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
 * 定时间隔设置对话框，设置连续跟踪的时间间隔
 */
public final class TimeIntervalDialog extends Dialog {

	// 上下文
	Context context;

	/**
	 * Null until onCreate runs; the submit button exists only after that, so the task always finds
	 * it set.
	 */
	EditText inputView;

	/**
	 * Shared by every submit; the task clears it before each request.
	 */
	Map<String, String> params = new HashMap<String, String>();

	/**
	 * Fixed here, unlike SimNumberDialog, which takes its method name from its caller.
	 */
	String settingName = "SHX007SetTCITYEASYIntervalforContinuousTracking";

	// 点击动作监听
	private View.OnClickListener clickListener = new TimeIntervalClickListener(this);

	public TimeIntervalDialog(Context context) {
		super(context, R.style.Theme_inputdialog);
		this.context = context;
	}

	static void showToast(TimeIntervalDialog dialog, String text) {
		Toast.makeText(dialog.context, text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_timeintervaldialog);

		inputView = (EditText) this.findViewById(R.id.edittext_time_interval);

		this.findViewById(R.id.time_interval_submit).setOnClickListener(clickListener);
		this.findViewById(R.id.interval_titlebar_cancel).setOnClickListener(clickListener);
		this.findViewById(R.id.interval_titlebar_close).setOnClickListener(clickListener);
	}

}
