/*
 * Sends the text in the activity's command field as a voice command for the device in
 * GlobalConfig.deviceLocation, then shows a success or failure message.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

/*
 * 发送语音控制指令异步任务
 */
final class SendVoiceCommandTask extends AsyncTask
{
	final DeviceDetailSendVoiceCommandActivity owner;
	
	SendVoiceCommandTask(DeviceDetailSendVoiceCommandActivity	activity)
	{
		super();
		owner=activity;
	}
	
	protected final Object doInBackground(Object params[])
	{
		// The activity's shared params map is cleared, so this request carries only the serial
		// number and the command text.
		owner.params.clear();
		owner.params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
		owner.params.put("CommandText", owner.commandEdit.getText().toString());
		return ApiClient.call("SHX007SendSoundCommand", owner.params, String.class);
	}
	
	protected final void onPostExecute(Object result)
	{
		//判断命令发送结果
		if(TextUtils.isEmpty((String)result))
		{
			owner.showMessage(owner.getResString(R.string.voice_command_failed));
		}
		else
		{
			owner.showMessage(owner.getResString(R.string.voice_command_success));
		}
	}
}
