/*
 * Lets the user type a value and submit it for the command passed in, with cancel and close beside
 * the submit button. onCreate binds input_dialog, sets the title, wires the three listeners and
 * starts FetchDeviceTelTask. The listener and task classes read the package-private context,
 * command, phoneInput and params fields.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import com.evvalia.android.R;

public final class InputDialog extends Dialog {

	Context context;
	String command;

	private TextView titleText;
	private Button cancelButton;
	private Button submitButton;
	private ImageView closeButton;

	EditText phoneInput;
	Map<String, String> params = new HashMap<String, String>();
	private Handler handler = new ResultHandler(this);

	public InputDialog(Context context, String command) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
		this.command = command;
	}

	private android.view.View.OnClickListener clickListener = new SendPhoneClickListener(
			this);

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_dialog);
		
		phoneInput = (EditText)findViewById(R.id.input_dialog_value);
		submitButton = (Button)findViewById(R.id.input_dialog_submit);
		submitButton.setOnClickListener(clickListener);
		closeButton = (ImageView)findViewById(R.id.close);
		titleText = (TextView)findViewById(R.id.dialog_title);
		// The title comes from one fixed string resource whatever command was passed in.
		titleText.setText(context.getResources().getString(R.string.command_txt_title));
		
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		// Started after every view is bound, so the task begins with the whole layout in place.
		new FetchDeviceTelTask(this).execute();
	}

	/**
	 * Shows a long toast on the dialog's context, so package classes can report text without
	 * building the toast themselves.
	 */
	static void showToast(InputDialog dialog, String text) {
		Toast.makeText(dialog.context, text, Toast.LENGTH_LONG).show();
	}
	
	
	
}
