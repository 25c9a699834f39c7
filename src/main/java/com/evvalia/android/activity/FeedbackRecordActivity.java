/*
 * Lists the feedback entries that the current account has sent. onCreate sets up a back icon and a
 * title, attaches an adapter that starts empty, and asks the server for the first page of entries
 * on a background task. When the rows arrive, they are handed to the adapter on the UI thread. The
 * activity registers with ActivityCollector straight away, without waiting for the fetch.
 */
package com.evvalia.android.activity;

import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.adapter.FeedbackListAdapter;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.FeedBackSearchOpt;
import com.evvalia.android.entity.FeedBackSet;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.andriod.common.ActivityCollector;

public class FeedbackRecordActivity extends ListActivity {

	private FeedBackSet feedBackSet;

	private ListView listView = null;
	private FeedbackListAdapter adapter = null;

	private ImageView ivBack = null;

	private TextView tvTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_record);

		// The layout's iv_clear_content view serves as the back icon here: its image is swapped,
		// and a click finishes the activity.
		ivBack = (ImageView) findViewById(R.id.iv_clear_content);
		ivBack.setImageResource(R.drawable.btn_back);
		ivBack.setOnClickListener(new FinishClickListener(this));

		tvTitle = (TextView) findViewById(R.id.tv_notice_title);
		tvTitle.setText(R.string.tv_feedback);

		adapter = new FeedbackListAdapter(this);
		listView = getListView();
		listView.setAdapter(adapter);

		// Declared final so the anonymous task below can capture it. Only page 1, of at most 30
		// entries, is requested, and no later page is fetched here.
		final FeedBackSearchOpt opt = new FeedBackSearchOpt();
		opt.setLoginName(GlobalConfig.getAccount());
		opt.setPageIndex(1);
		opt.setPageSize(30);

		// The list is fetched off the UI thread and shown when it arrives. A null result leaves
		// the list empty.
		new AsyncTask<Object, Object, FeedBackSet>() {
			@Override
			protected FeedBackSet doInBackground(Object... params) {
				// Calls the server operation "GetFeedBackList" with the options under the name
				// "opt", expecting a FeedBackSet back.
				return ApiClient.call(
						"GetFeedBackList", "opt", opt, FeedBackSet.class);
			}

			@Override
			protected void onPostExecute(FeedBackSet result) {
				feedBackSet = result;
				if (feedBackSet != null) {
					adapter.setFeedbacks(feedBackSet.getRows());
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
		ActivityCollector.getInstance().addActivity(this);
	}
}
