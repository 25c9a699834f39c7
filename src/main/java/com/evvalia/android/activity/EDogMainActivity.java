/*
 * Electronic-dog screen with two lists behind two tabs. One list holds the latest records, loaded
 * by DeviceListLoader2. The other is a pull-to-refresh list of alarm points, loaded by
 * EDogFetchTask and then by EDogRefreshListener. Both loaders run on their own threads at onCreate
 * and hand results to EDogMessageHandler on the UI thread. Tab taps go through
 * EDogTabClickListener to switchTab. The select and add buttons go through EDogButtonClickListener
 * to doSelect and doAdd. The device chosen in the dialog comes back through EDogTextListener.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.EdogInfoAdapter;
import com.evvalia.android.adapter.EdogListAdapter;
import com.evvalia.android.dialog.DeviceListDialog;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 电子狗主界面<br>
 * 第一页：最新的电子狗记录；第二页：报警点，可下拉刷新、加载更多
 */
public class EDogMainActivity extends BaseActivity {

	/**
	 * Request parameters kept as a field so the loaders and the refresh listener can reach them
	 * through the activity.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	// 最新记录（DeviceListLoader2）
	EDOGDDataSet edogDataSet;
	// 报警点（EDogFetchTask / 刷新 / 加载更多）
	EDOGDDataSet searchResult;
	// 设备选择对话框的设备列表
	MobileDevicAndLocationSet deviceList;

	/**
	 * It is created with the activity on the UI thread, so list updates from both loader threads
	 * land there.
	 */
	Handler handler = new EDogMessageHandler(this);
	Handler refreshHandler;
	XListView.IXListViewListener refreshListener = new EDogRefreshListener(this);

	ListView listView;
	EdogListAdapter listAdapter;
	XListView infoListView;
	EdogInfoAdapter infoAdapter;

	View firstTab;
	View secondTab;
	/**
	 * Starts on the first tab, matching the default that switchTab treats as the latest-records
	 * page.
	 */
	int selectedTabId = R.id.tab_first;

	// 当前选择的设备
	TextView selectedText;
	boolean hasSelection;

	/**
	 * 结束列表的刷新和加载，并显示更新时间
	 */
	void onLoadFinished() {
		infoListView.stopRefresh();
		infoListView.stopLoadMore();
		infoListView.setRefreshTime(getString(R.string.list_refresh_time) + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	/**
	 * 切换标签页：第一页显示最新记录，第二页显示报警点
	 */
	void switchTab(int viewId) {
		// Any id other than tab_first counts as the second tab, so exactly one of the two lists is
		// ever visible after a switch.
		boolean first = viewId == R.id.tab_first;
		listView.setVisibility(first ? View.VISIBLE : View.GONE);
		infoListView.setVisibility(first ? View.GONE : View.VISIBLE);
	}

	/**
	 * 选择设备，结果由EDogTextListener写回
	 */
	void doSelect(View view) {
		// The dialog is built from whatever deviceList holds at the time of the tap.
		new DeviceListDialog(this, new EDogTextListener(this), deviceList).show();
	}

	/**
	 * 添加报警点
	 */
	void doAdd(View view) {
		startActivityWithAnim(new Intent(getApplicationContext(), DRS_DataListActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edogmainactivity);
		refreshHandler = new Handler();

		firstTab = findViewById(R.id.tab_first);
		secondTab = findViewById(R.id.tab_second);
		// One listener serves both tabs and tells them apart by view id.
		View.OnClickListener tabListener = new EDogTabClickListener(this);
		firstTab.setOnClickListener(tabListener);
		secondTab.setOnClickListener(tabListener);

		// The select and add buttons share one listener, which picks doSelect or doAdd by the
		// button id.
		View.OnClickListener buttonListener = new EDogButtonClickListener(this);
		findViewById(R.id.btn_edog_select).setOnClickListener(buttonListener);
		findViewById(R.id.btn_edog_add).setOnClickListener(buttonListener);
		selectedText = (TextView) findViewById(R.id.tv_edog_device);

		listView = (ListView) findViewById(R.id.edog_list);
		infoListView = (XListView) findViewById(R.id.edog_info_list);

		// Both lists load off the UI thread; EDogMessageHandler shows them (what 0 and 1).
		new Thread(new DeviceListLoader2(this)).start();
		new Thread(new EDogFetchTask(this)).start();
		ActivityCollector.getInstance().addActivity(this);
	}

}
