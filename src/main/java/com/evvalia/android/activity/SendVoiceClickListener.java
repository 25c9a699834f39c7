/*
 * Each click starts a new SendVoiceCommandTask for the activity, so every click sends the current
 * command text again.
 */
package com.evvalia.android.activity;

import android.view.View;

/**
 * 发送语音控制指令事件
 */
final class SendVoiceClickListener implements android.view.View.OnClickListener
{
	final DeviceDetailSendVoiceCommandActivity activity;
	
	SendVoiceClickListener(DeviceDetailSendVoiceCommandActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	public final void onClick(View v)
	{
		//新建并运行发送语音命令异步任务
		new SendVoiceCommandTask(activity).execute(new Void[0]);
	}
}
