/*
 * Lets the user pick a speed limit from a spinner and send it as an over-speed alarm setting for
 * the current device. onCreate binds the layout, sets a fixed title, wires submit to a task and
 * wires cancel and close to dismiss. The task reads speedSpinner and fills params through these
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

public final class SpeedAlarmDialog extends Dialog {
	Context context;
	
	private TextView titleText;
	private Button cancelButton;
	Spinner speedSpinner;
	private Button submitButton;
	private ImageView closeButton;
	
	Map<String, String> params = new HashMap<String, String>();
	private Handler handler = new SpeedAlarmHandler(this);
	
	public SpeedAlarmDialog(Context context) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.command_dialog_speed_alarm);
		speedSpinner = (Spinner)findViewById(R.id.speed_alarm_length);
		submitButton = (Button)findViewById(R.id.speed_alarm_submit);
		submitButton.setOnClickListener(clickListener );
		titleText = (TextView)findViewById(R.id.dialog_title);
		titleText.setText(context.getString(R.string.command_txt_speed_alarm));
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new SpeedAlarmCancelListener(this));
		closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new SpeedAlarmCloseListener(this));
	}
	
	/**
	 * Initialised during construction, so it exists before onCreate attaches it to the submit
	 * button.
	 */
	private View.OnClickListener clickListener = new SpeedAlarmSubmitListener(this);
	
}
