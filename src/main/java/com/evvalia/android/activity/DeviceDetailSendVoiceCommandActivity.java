/*
 * Sends a voice command: the send button goes to SendVoiceClickListener, and VoiceCommandHandler
 * reports the outcome through showMessage and getResString. These two pass straight to
 * BaseActivity's showToast and getResourceString.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送语音控制指令界面
 */
public class DeviceDetailSendVoiceCommandActivity extends BaseActivity {
	/**
	 * 指令参数
	 */
	Map<String, String> params = new HashMap<String, String>();

	/**
	 * 语音指令文本
	 * R.id.et_voice_command
	 */
	EditText commandEdit;

	/**
	 * 发送结果消息处理器
	 */
	Handler handler = new VoiceCommandHandler(this);

	/**
	 * 显示消息
	 */
	void showMessage(String message) {
		showToast(message);
	}

	/**
	 * 获取字符资源字符串
	 */
	String getResString(int id) {
		return getResourceString(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_devicedetailsendvoicecommandactivity);
		this.commandEdit = (EditText) findViewById(R.id.et_voice_command);
		findViewById(R.id.btn_send_voice_command).setOnClickListener(new SendVoiceClickListener(this));
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
	}
}
