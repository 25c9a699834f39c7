/*
 * Checks the feedback form on click and starts an asynchronous submission when content is present.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.evvalia.android.R;

final class FeedbackSubmitListener implements OnClickListener {
	final FeedbackActivity activity;
	FeedbackSubmitListener(final FeedbackActivity feedbackActivity) {
		super();
		this.activity = feedbackActivity;
	}
	@Override
	public final void onClick(final View view) {
		final String content = this.activity.etContent.getText().toString().trim();
		final String title = this.activity.etTitle.getText().toString().trim();
		// Content that is empty after trimming shows a prompt and nothing is sent; the title may
		// be empty. Each valid click starts a new task.
		if (content.equals("")) {
			Toast.makeText(this.activity, R.string.please_input_contents, Toast.LENGTH_SHORT).show();
		} else {
			FeedbackSubmitTask task = new FeedbackSubmitTask(this.activity,this.activity, content, title);
			task.execute("");
		}
	}
}
