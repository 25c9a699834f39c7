/*
 * Shows a voice command outcome in the activity. Message 0 shows the success text, message 1 shows
 * the failure text, and any other message shows nothing.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

final class VoiceCommandHandler extends Handler
{
	final DeviceDetailSendVoiceCommandActivity activity;
	
	VoiceCommandHandler(DeviceDetailSendVoiceCommandActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 0:
			activity.showMessage(activity.getResString(R.string.voice_command_success));
			break;
		case 1:
			activity.showMessage(activity.getResString(R.string.voice_command_failed));
			break;
		}
	}
}
