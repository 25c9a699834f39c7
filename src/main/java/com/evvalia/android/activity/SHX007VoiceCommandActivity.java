/*
 * Shows a voice command screen whose send button is handled by a VoiceCommandClickListener built
 * with this activity.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.evvalia.andriod.common.ActivityCollector;

public class SHX007VoiceCommandActivity extends BaseActivity {

	Button submitButton;
	EditText commandInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shx007_voice_command);
		commandInput = (EditText) this.findViewById(R.id.et_voice_command);
		submitButton = (Button) this.findViewById(R.id.btn_send_voice_command);
		// Both views are looked up before the listener is attached.
		submitButton.setOnClickListener(new VoiceCommandClickListener(this));
		ActivityCollector.getInstance().addActivity(this);
	}
}
