/*
 * History list for one device, received from the starting intent under the key DEVICE. onCreate
 * sets the title, shows a cancelable, indeterminate progress dialog and starts loadTask on a
 * background thread. messageHandler, refreshListener, itemClickListener and loadTask are helper
 * objects built with this activity. They share its fields: listView, adapter, history,
 * searchOptions and the paging counters. onLoadFinished resets the list's refresh and load-more
 * states and shows the done message.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.CartHistoryAdapter;
import com.evvalia.android.entity.MobileCartHistoreSearchOpt;
import com.evvalia.android.entity.MobileCartHistoreSet;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.view.XListView;

import java.util.Date;

public class UnicomHistoryListActivity extends BaseActivity {
	/**
	 * Public so the helper classes can reach it; it is not set anywhere in this class.
	 */
	public MobileCartHistoreSearchOpt searchOptions;	
	ProgressDialog progressDialog;
	private String hint;
	static final String TAG = DevicelistActivity.class.getName();
	XListView listView;
	Handler handler;
	CartHistoryAdapter adapter;
	/**
	 * Built during construction on the main thread, so its callback runs on the main looper.
	 */
	Handler messageHandler = new Handler(new UnicomHistoryHandler(this));
	MobileDevicAndLocation device;
	MobileCartHistoreSet history = null;
	/**
	 * Paging counters: page starts equal to initialPage, both 1, with a pageSize of 20.
	 */
	int page = 1;
	int pageSize = 20;
	int initialPage = 1;
	int resultCount = 0;


	XListView.IXListViewListener refreshListener = new UnicomListRefreshListener(this);

	// Ends the list's refresh and load-more state, stamps the refresh time and shows the result message.
	static void onLoadFinished(UnicomHistoryListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.list_refresh_time) + new Date().toLocaleString());
		Toast.makeText(activity.getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	final void showLongToast(String message) {
		Toast t = Toast.makeText(this, message, Toast.LENGTH_LONG);
		t.show();
	}
	
	@Override
    public void btn_return(View v) {
        this.finish();
    }
    AdapterView.OnItemClickListener itemClickListener = new UnicomItemClickListener(this);

	Runnable loadTask = new UnicomInitRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede setContentView, since window features cannot be requested after the content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_unicom_history_list);
        ((TextView) findViewById(R.id.top_bar_title)).setText(getString(R.string.mobile_cart_history));
		this.handler = new Handler();
		Resources res = this.getResources();
		String title = res.getString(R.string.request_prompt);
		String body = res.getString(R.string.loading_data);
		this.hint = res.getString(R.string.no_assets);
		// The true argument makes it indeterminate; setCancelable below lets back dismiss it while
		// loading goes on.
		this.progressDialog = ProgressDialog.show(this, title, body, true);
		// getSerializableExtra returns null when the intent has no DEVICE extra, so device can be
		// null. It is read before the loader thread starts.
		device = (MobileDevicAndLocation) getIntent().getSerializableExtra("DEVICE");
        this.progressDialog.setCancelable(true);
		Thread loadThread = new Thread(loadTask);
		loadThread.start();
        ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

}
