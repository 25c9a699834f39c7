/*
 * Dialog for editing a device's reporting interval, where settingName also serves as the API
 * command sent on submit. The constructor starts FetchIntervalConfigTask to pre-fill the current
 * value, and onCreate binds the views. The submit button starts SubmitIntervalTask, which reads
 * inputView and fills the params map. The cancel button and close icon only dismiss.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

public final class IntervalSettingDialog extends Dialog {

	// 上下文
	Context context;

	EditText inputView;

	private Button submitButton;

	private ImageView closeView;

	private TextView titleView;

	private Button cancelButton;

	Map<String, String> params = new HashMap<String, String>();

	/**
	 * Compared against known command names in SubmitIntervalTask to pick the request parameters.
	 */
	String settingName;

	private Handler resultHandler = new IntervalResultHandler(this);

	// 点击动作监听
	private View.OnClickListener submitListener = new IntervalSubmitListener(this);

	/**
	 * The fetch started here writes into inputView when it finishes, so it relies on onCreate
	 * having bound that field by then.
	 */
	public IntervalSettingDialog(Context context, String settingName) {
		super(context, R.style.Theme_inputdialog);
		this.context = context;
		this.settingName = settingName;

		/**
		 * 获取设备已经设置的时间间隔
		 */
		new FetchIntervalConfigTask(this).execute();

	}

	static void showToast(IntervalSettingDialog dialog, String text) {
		Toast.makeText(dialog.context, text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tianqin_interval_dialog);

		inputView = (EditText) this.findViewById(R.id.edittext_tianqin_interval);

		submitButton = (Button) this.findViewById(R.id.tianqin_interval_submit);
		submitButton.setOnClickListener(submitListener);

		titleView = (TextView) this.findViewById(R.id.interval_setting_title);
		titleView.setText(context.getResources().getString(R.string.im9999_setting_interval_title));

		cancelButton = (Button) this.findViewById(R.id.interval_titlebar_cancel);
		cancelButton.setOnClickListener(new IntervalCancelListener(this));

		closeView = (ImageView) this.findViewById(R.id.interval_titlebar_close);
		closeView.setOnClickListener(new IntervalCloseListener(this));
	}

}
