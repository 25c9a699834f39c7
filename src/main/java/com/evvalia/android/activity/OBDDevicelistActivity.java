/*
 * Lists devices in a pull-to-refresh XListView. onCreate shows a cancelable progress dialog and
 * starts loadTask on a background thread. Results reach the UI through handler and its
 * DeviceListHandlerCallback. Paging state lives in fields that the listeners share, and
 * finishListLoading ends both refresh and load-more after a fetch.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.view.XListView;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.Date;

public class OBDDevicelistActivity extends BaseActivity {
	static final String logTag = OBDDevicelistActivity.class.getName();

	/**
	 * Static and shared by all instances. Once MainActivity sets it to true it keeps that value
	 * for later launches, since nothing here resets it.
	 */
	public static boolean titleOverride = false;

	public DeviceSearchOpt searchOpt;
	ProgressDialog progressDialog;
	XListView listView;
	Handler refreshHandler;
	private String footerTitle;

	DeviceLocationAdapter listAdapter;
	MobileDevicAndLocationSet deviceSet = null;

	Handler handler = new Handler(new DeviceListHandlerCallback(this));
	int pageNumber = 1;
	/**
	 * Paging starts on page 1 with offset 0 and 20 rows per page.
	 */
	int pageSize = 20;
	int startPage = 1;
	int offset = 0;

	/**
	 * 结束列表的刷新和加载，并显示更新时间
	 */
	@SuppressWarnings("deprecation")
	static void finishListLoading(OBDDevicelistActivity activity) {
		// Stops both refresh and load-more, since either one may have triggered the fetch that
		// just ended.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh label is the resource text followed by the current date in the device
		// locale's format.
		activity.listView.setRefreshTime(activity
				.getString(R.string.list_refresh_time)
				+ new Date().toLocaleString());
		Toast.makeText(activity.getApplicationContext(),
				R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	final void showLongToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void btn_return(View view) {
		finish();
	}

	XListView.IXListViewListener listViewListener = new DeviceListRefreshListener2(
			this);

	AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener4(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_device_list);
		ActivityCollector.getInstance().addActivity(this);
		// 改变标题文字
		if (titleOverride == true) {
			TextView tv = (TextView) findViewById(R.id.txtview_device_list_title);
			tv.setText(R.string.electronic_e_device);
		}
		refreshHandler = new Handler();
		String title = getResources()
				.getString(R.string.ext_device_msg_first);
		String message = getResources().getString(R.string.device_msg_second);
		footerTitle = getResources().getString(R.string.list_update_footer);
		progressDialog = ProgressDialog.show(OBDDevicelistActivity.this,
				title, message, true);
		progressDialog.setCancelable(true);
		// loadTask is assigned by a field initializer during construction, so it is ready here
		// even though it is declared below this method.
		new Thread(loadTask).start();
	}

	Runnable loadTask = new FetchDeviceListTask(this);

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
