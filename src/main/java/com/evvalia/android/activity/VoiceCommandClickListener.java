/*
 * Click handler for the send button on the voice command screen. It starts a VoiceCommandTask with
 * the typed text, or shows a hint when the field is empty.
 */
package com.evvalia.android.activity;

import android.text.TextUtils;
import android.view.View;

import com.evvalia.android.R;

final class VoiceCommandClickListener implements View.OnClickListener
	{
		
		private final SHX007VoiceCommandActivity activity;
		
		VoiceCommandClickListener(final SHX007VoiceCommandActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			
			String commandText = activity.commandInput.getText().toString();
			
			// TextUtils.isEmpty treats both null and a zero-length string as empty, so no request
			// is sent without text.
			if(!TextUtils.isEmpty(commandText))
			{
				// A new task is created on each click, because an AsyncTask instance can run only
				// once.
				new VoiceCommandTask(activity).execute(commandText);
				
			}
			else {
				
				activity.showToastRes(R.string.command_text_null);
				
			}
			
		}
		
	}
