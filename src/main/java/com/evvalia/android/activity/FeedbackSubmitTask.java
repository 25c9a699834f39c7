/*
 * Submits the activity's shared feedback object to the server in three stages. onPreExecute fills
 * the object from the form and shows a blocking progress dialog on the UI thread, doInBackground
 * sends it, and onPostExecute closes the dialog and reports the outcome in a toast.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.Date;
import java.util.UUID;

final class FeedbackSubmitTask extends AsyncTask<Object, Object, Object> {
	final FeedbackActivity activity;
	private Context context = null;
	private String content = "";
	private String contact = "";
	private ProgressDialog progressDialog = null;

	public FeedbackSubmitTask(final FeedbackActivity feedbackActivity,
			final Context context, final String contact,
			final String content) {
		super();
		this.activity = feedbackActivity;
		this.context = context;
		this.contact = contact;
		this.content = content;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// The call's string reply is passed unchanged to onPostExecute.
		return ApiClient.call("SaveFeedBack", "FeedBack",
				this.activity.feedback, String.class);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		// A null or empty reply counts as failure; any other text counts as success.
		if (!TextUtils.isEmpty((String) result)) {
			Toast.makeText(this.activity, R.string.message_feed_success, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, R.string.message_feed_fail, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog
				.setMessage(this.activity.getString(R.string.between_interconectiong));
		// The dialog is not cancelable, so the user cannot dismiss it before the reply arrives.
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();

		// The title field is stored as the contact.
		this.activity.feedback.setContact(this.activity.etTitle.getText().toString());
		this.activity.feedback.setContent(this.activity.etContent.getText().toString());
		if (GlobalConfig.currentUser != null)
			this.activity.feedback.setLoginName(GlobalConfig.currentUser.getLoginName());
		// Each run gives the feedback a new random id and the current time.
		this.activity.feedback.setId(UUID.randomUUID());
		this.activity.feedback.setFeedBackDate(new Date());
	}
}
