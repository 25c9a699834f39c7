/*
 * Opens the feedback history screen from the feedback form. FLAG_ACTIVITY_CLEAR_TOP reuses an
 * existing history screen in the task and closes any screens stacked above it.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FeedbackRecordClickListener implements OnClickListener {
	final FeedbackActivity activity;
	FeedbackRecordClickListener(final FeedbackActivity feedbackActivity) {
		super();
		this.activity = feedbackActivity;
	}
	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(this.activity,
				FeedbackRecordActivity.class);
		this.activity.startActivityWithAnim(intent);
	}
}
