/*
 * Dialog that asks for one string and hands it to a StringCallback. onCreate binds the input and
 * three controls. The confirm and cancel buttons share TextInputClickListener, which tells them
 * apart by view id. The close icon uses CloseTextInputClickListener, which never calls back.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvalia.android.R;
import com.evvalia.andriod.common.StringCallback;

/**
 * 输入字符串参考确认框
 * 
 */
public final class TextInputDialog extends Dialog {

	// 输入框
	EditText inputView;

	// 提交
	private Button confirmButton;

	// 取消
	private Button cancelButton;

	// 关闭按钮
	private ImageView closeView;

	// 输入回调
	StringCallback callback = null;

	// 按钮点击事件处理
	private View.OnClickListener clickListener = new TextInputClickListener(this);

	/**
	 * 创建输入字符串对话框
	 * 
	 * @param context
	 *            上下文
	 * @param callback
	 *            结果回调
	 */
	public TextInputDialog(Context context, StringCallback callback) {
		super(context, R.style.Theme_inputdialog);
		this.callback = callback;
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_input_params_dialog);

		// 初始化控件
		inputView = (EditText) findViewById(R.id.paramInput);
		cancelButton = (Button) findViewById(R.id.interval_titlebar_cancel);
		// The confirm button is the view with id cancelBtn; TextInputClickListener keys its
		// callback branch to that id, so the two must stay matched.
		confirmButton = (Button) findViewById(R.id.cancelBtn);
		closeView = (ImageView) findViewById(R.id.interval_titlebar_close);
		closeView.setOnClickListener(new CloseTextInputClickListener(this));
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}
}
