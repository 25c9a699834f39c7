/*
 * Closes the feedback record screen when the attached view is clicked, returning to the screen
 * beneath it in the back stack.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener {
	final FeedbackRecordActivity activity;
	FinishClickListener(final FeedbackRecordActivity feedbackRecordActivity) {
		super();
		this.activity = feedbackRecordActivity;
	}
	@Override
	public void onClick(final View view) {
		this.activity.finish();
	}
}
