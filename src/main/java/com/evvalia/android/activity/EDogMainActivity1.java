/*
 * Electronic-dog data screen with a single XListView whose contents change with the tab. The
 * device tab binds a DeviceLocationAdapter over deviceList and turns off pull-to-refresh. The data
 * tab puts refreshListener back and sends message 0, so DataLoadedCallback rebinds the records.
 * ReloadDataRunnable loads both sets on a new thread at onCreate. Results reach the UI thread
 * through messageHandler.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.adapter.EdogInfoAdapter;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 电子狗数据界面<br>
 * 一个列表两个标签：设备（OBD设备）和数据（电子狗记录，可下拉刷新、加载更多）
 */
public class EDogMainActivity1 extends BaseActivity {

	XListView listView;
	EdogInfoAdapter adapter;
	EDOGDDataSet dataSet;
	MobileDevicAndLocationSet deviceList;
	DeviceSearchOpt deviceSearchOpt;
	/**
	 * The device list is one page of 20.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Not read in the code shown here; its value is whatever the loaders write.
	 */
	int loadedCount = 0;
	Map<String, Object> params = new HashMap<String, Object>();

	Handler handler;
	/**
	 * Message 0 asks DataLoadedCallback to show the current data set in the list.
	 */
	Handler messageHandler = new Handler(new DataLoadedCallback(this));
	XListView.IXListViewListener refreshListener = new ListRefreshListener(this);
	// Nothing extra is put above the pull header.
	View headerView;

	View tabFirst;
	View tabSecond;
	// The data tab shows first.
	int selectedTab = R.id.tab_second;

	/**
	 * 结束列表的刷新和加载，并显示更新时间
	 */
	void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.list_refresh_time) + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	/**
	 * 切换标签页：设备页列出设备，数据页重新绑定数据并可刷新
	 */
	void switchTab(int viewId) {
		if (viewId == R.id.tab_first) {
			// With no listener, a pull on the device tab does not start a data refresh.
			listView.setXListViewListener(null);
			// A new adapter is built on every switch, so it always reflects the current
			// deviceList.
			DeviceLocationAdapter deviceAdapter = new DeviceLocationAdapter(this);
			// If the devices have not loaded yet, the tab shows an empty list instead of failing.
			if (deviceList != null) {
				deviceAdapter.setItems(deviceList.getRows());
			}
			listView.setAdapter(deviceAdapter);
			listView.setOnItemClickListener(new DeviceItemClickListener3(this));
		} else {
			listView.setXListViewListener(refreshListener);
			// Rebinding goes through the handler rather than a direct call, the same path the
			// background load uses.
			messageHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edogmainactivity1);
		handler = new Handler();

		tabFirst = findViewById(R.id.tab_first);
		tabSecond = findViewById(R.id.tab_second);
		View.OnClickListener tabListener = new TabClickListener(this);
		tabFirst.setOnClickListener(tabListener);
		tabSecond.setOnClickListener(tabListener);

		listView = (XListView) findViewById(R.id.edog_data_list);
		adapter = new EdogInfoAdapter(this);
		listView.setXListViewListener(refreshListener);
		// setup is called after the listener is attached, so the pull header is ready when the
		// first data arrives.
		listView.setup();

		// Devices and data load off the UI thread; DataLoadedCallback shows the data.
		new Thread(new ReloadDataRunnable(this)).start();
		ActivityCollector.getInstance().addActivity(this);
	}

}
