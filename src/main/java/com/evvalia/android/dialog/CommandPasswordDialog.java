/*
 * Asks for a password before sending the command string that the caller passes in. onCreate binds
 * the layout, titles the dialog from the command, and wires submit to a task that sends the typed
 * password, while cancel and close only dismiss. The listener and task classes reach this dialog's
 * state through the package-private context, command, passwordInput and params fields.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

public final class CommandPasswordDialog extends Dialog {
	Context context;
	String command;
	
	private TextView titleText;
	private Button cancelButton;
	EditText passwordInput;
	private Button submitButton;
	private ImageView closeButton;
	
	Map<String, String> params = new HashMap<String, String>();
	private Handler handler = new CommandPasswordHandler(this);
	
	public CommandPasswordDialog(Context context,String command) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
		this.command = command;
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operate_password_dialog);
		passwordInput = (EditText)findViewById(R.id.command_dialog_password);
		submitButton = (Button)findViewById(R.id.command_dialog_submit);
		submitButton.setOnClickListener(clickListener);
		titleText = (TextView)findViewById(R.id.dialog_title);
		// Only the exact electric-close command gets the close title; every other command gets the
		// open title, and a null command would throw here.
		if(command.equals("SHX008ElectricClose")){
			titleText.setText(context.getString(R.string.command_txt_oil_close));
		} else {
			titleText.setText(context.getString(R.string.command_txt_oil_open));
		}
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new CommandPasswordCancelListener(this));
		closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new CommandPasswordCloseListener(this));
	}
	
	/**
	 * Field initialisers run during construction, so this listener already exists when onCreate
	 * attaches it to the submit button.
	 */
	private View.OnClickListener clickListener = new CommandPasswordSubmitListener(this);
}
