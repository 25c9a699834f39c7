/*
 * Shows a feedback form with a title field and a content field. Focus goes to the content field,
 * and the soft keyboard is raised as the screen opens. The submit button and the content-clear
 * icon get listener objects built with this activity; feedback, etTitle and etContent are
 * package-visible so those objects can reach them. The title-clear icon starts hidden.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvalia.android.R;
import com.evvalia.android.entity.FeedBack;
import com.evvalia.andriod.common.ActivityCollector;

public class FeedbackActivity extends BaseActivity {

	FeedBack feedback = new FeedBack();
	
	EditText etTitle = null;
	EditText etContent = null;
	private ImageView ivClearTitle = null;
	private ImageView ivClearContent = null;

	private Button btnSubmit = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		etTitle = (EditText) findViewById(R.id.et_title);
		etContent = (EditText) findViewById(R.id.et_content);
		ivClearTitle = (ImageView) findViewById(R.id.iv_clear_title);
		ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
		
		// Focus is placed before the keyboard is toggled, so typing lands in the content field
		// rather than the title.
		etContent.requestFocus();
		
		ivClearTitle.setVisibility(View.GONE);

		ivClearContent.setOnClickListener(new FeedbackRecordClickListener(this));

		btnSubmit = (Button) findViewById(R.id.btn_submit_feedback);
		btnSubmit.setOnClickListener(new FeedbackSubmitListener(this));

		// 键盘将自动弹出
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state; since the screen has just opened
		// with the keyboard hidden, this shows it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		ActivityCollector.getInstance().addActivity(this);
	}

}
