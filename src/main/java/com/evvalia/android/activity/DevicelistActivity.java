/*
 * Shows the account's devices in a pull-to-refresh list. onCreate opens a cancelable progress
 * dialog and runs loadTask on a new thread. The result comes back through handler, whose
 * DeviceListCallback fills the list. DeviceListRefreshListener answers pulls and load-more, and
 * DeviceItemClickListener2 answers taps. onLoadFinished ends the list's refresh and load-more
 * states once a page has been shown.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.view.XListView;

import java.util.Date;

/**
 * The account's devices, page by page. A tap picks the device and opens the menu for its type.
 */
public class DevicelistActivity extends BaseActivity {
	static final String TAG = DevicelistActivity.class.getName();

	DeviceSearchOpt searchOpt;
	ProgressDialog progressDialog;
	XListView listView;
	Handler refreshHandler;
	DeviceLocationAdapter adapter;
	MobileDevicAndLocationSet deviceSet = null;

	/**
	 * The Handler is built with the activity on the UI thread, so DeviceListCallback runs there
	 * even when messages come from the loader thread.
	 */
	Handler handler = new Handler(new DeviceListCallback(this));
	/**
	 * Paging starts at page 1 with 20 rows; load-more widens the request by pageCount pages.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int pageCount = 1;
	int lastCount = 0;

	XListView.IXListViewListener listListener = new DeviceListRefreshListener(this);

	AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener2(this);

	/**
	 * Subclasses replace this in their constructor, which runs before onCreate, so onCreate always
	 * starts the subclass's task.
	 */
	Runnable loadTask = new DeviceListFetchTask(this);

	/**
	 * 结束列表的刷新和加载，并显示更新时间
	 */
	void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh label shows the label text followed by the device's current local time.
		listView.setRefreshTime(getString(R.string.list_refresh_time) + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	final void showTip(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_devicelistactivity);
		refreshHandler = new Handler();
		progressDialog = ProgressDialog.show(this, getString(R.string.ext_device_msg_first),
				getString(R.string.device_msg_second), true);
		// Back closes the dialog, but the shown code does not stop the load thread.
		progressDialog.setCancelable(true);
		// The first page loads off the UI thread; DeviceListCallback shows it.
		new Thread(loadTask).start();
		ActivityCollector.getInstance().addActivity(this);
	}

}
