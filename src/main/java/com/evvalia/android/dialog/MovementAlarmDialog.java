/*
 * Lets the user pick a movement-alarm length from a spinner and send it for the current device.
 * onCreate binds the layout, sets a fixed title, wires cancel and close to dismiss, and wires
 * submit to a task. That task reads lengthSpinner and fills the params map through these
 * package-private fields.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

public final class MovementAlarmDialog extends Dialog {
	Context context;
	
	private TextView titleText;
	private Button cancelButton;
	Spinner lengthSpinner;
	private Button submitButton;
	private ImageView closeButton;
	
	Map<String, String> params = new HashMap<String, String>();
	private Handler handler = new MovementAlarmHandler(this);
	
	public MovementAlarmDialog(Context context) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.command_dialog_movement_alarm);
		lengthSpinner = (Spinner)findViewById(R.id.movement_alarm_length);
		submitButton = (Button)findViewById(R.id.movement_alarm_submit);
		closeButton = (ImageView)findViewById(R.id.close);
		titleText = (TextView)findViewById(R.id.dialog_title);
		titleText.setText(context.getString(R.string.command_txt_movement_alarm));
		
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new MovementAlarmCancelListener(this));
		submitButton.setOnClickListener(clickListener );
		closeButton.setOnClickListener(new MovementAlarmCloseListener(this));
	}
	
	/**
	 * Initialised during construction, so it is set before onCreate attaches it to the submit
	 * button.
	 */
	private View.OnClickListener clickListener = new MovementAlarmSubmitListener(this);
	
	
}
