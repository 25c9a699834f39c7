/*
 * A themed dialog that holds the center-number input and the command it was opened with. Its three
 * buttons share one CenterSetClickListener, which reaches back into the fields here.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 中心号码设置对话框
 */
public final class CenterSetDialog extends Dialog {
	Context context;
	/**
	 * Kept for the submit path; nothing in this class reads it.
	 */
	String command;
	
	EditText centerNumInput;
	
	/**
	 * A request parameter map kept on the dialog, so the listener's task can fill and send it.
	 */
	Map<String, String> params = new HashMap<String, String>();
	
	public CenterSetDialog(Context context, String command) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
		this.command = command;
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_centersetdialog);
		centerNumInput = (EditText)findViewById(R.id.center_number_input);
		// Submit, cancel and close all go to the same listener, which tells them apart by view id.
		findViewById(R.id.center_number_submit).setOnClickListener(clickListener);
		findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
		findViewById(R.id.close).setOnClickListener(clickListener);
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when onCreate attaches it.
	 */
	private View.OnClickListener clickListener = new CenterSetClickListener(this);
}
