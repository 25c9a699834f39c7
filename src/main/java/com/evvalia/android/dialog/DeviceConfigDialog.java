/*
 * Shows five numbered inputs (first_phone to fifth_phone in the layout), each with its own save
 * button, for configuring a device. onCreate binds the layout, attaches the close listener and one
 * shared click listener to all five save buttons, and then starts a load task. The package-private
 * inputs, device, deviceConfig, params and handler fields are how those helper classes reach this
 * dialog's state.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvalia.android.R;
import com.evvalia.android.entity.Device;
import com.evvalia.android.entity.SHX007Device_Config;

import java.util.HashMap;
import java.util.Map;

public final class DeviceConfigDialog extends Dialog {
	Context context;
	
	EditText firstInput;
	private Button firstSaveButton;
	
	EditText secondInput;
	private Button secondSaveButton;
	
	EditText thirdInput;
	private Button thirdSaveButton;
	
	EditText fourthInput;
	private Button fourthSaveButton;
	
	EditText fifthInput;
	private Button fifthSaveButton;
	
	private ImageView closeButton;
	
	Device device;
	SHX007Device_Config deviceConfig;
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Package-visible, unlike the handlers of the other dialogs, so classes in this package can
	 * reach it.
	 */
	Handler handler = new DeviceConfigHandler(this);
	
	public DeviceConfigDialog(Context context) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
	}
	
	/**
	 * Created with the dialog, before onCreate, so this single instance is ready to attach to
	 * every save button.
	 */
	private View.OnClickListener clickListener = new PhoneNumberClickListener(this);
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_dialog_setting);
		
		firstInput = (EditText)findViewById(R.id.first_phone);
		firstSaveButton = (Button)findViewById(R.id.first_phone_submit);
		
		secondInput = (EditText)findViewById(R.id.second_phone);
		secondSaveButton = (Button)findViewById(R.id.second_phone_submit);
		
		thirdInput = (EditText)findViewById(R.id.third_phone);
		thirdSaveButton = (Button)findViewById(R.id.third_phone_submit);
		
		fourthInput = (EditText)findViewById(R.id.fourth_phone);
		fourthSaveButton = (Button)findViewById(R.id.fourth_phone_submit);
		
		fifthInput = (EditText)findViewById(R.id.fifth_phone);
		fifthSaveButton = (Button)findViewById(R.id.fifth_phone_submit);
		
		closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new PhoneSettingsCloseListener(this));
		firstSaveButton.setOnClickListener(clickListener);
		secondSaveButton.setOnClickListener(clickListener);
		thirdSaveButton.setOnClickListener(clickListener);
		fourthSaveButton.setOnClickListener(clickListener);
		fifthSaveButton.setOnClickListener(clickListener);
		
		// Started last so every input and button field is already bound when the task is created
		// and run.
		new DeviceConfigLoadTask(this).execute();
	}
	
}
