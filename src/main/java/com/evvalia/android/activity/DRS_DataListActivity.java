/*
 * Lists paged records in an XListView and opens DRS_SelectTypeActivity through btn_add. onCreate
 * starts QueryDataTask on a new thread, and DeviceListLoadCallback receives its messages through
 * messageHandler. DataListRefreshListener handles pull-to-refresh and load-more. finishListLoading
 * ends both list states and stamps the refresh time. pageNumber, pageSize (20) and firstPage hold
 * the paging state that these helpers share.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.adapter.EdogInfoAdapter;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DRS_DataListActivity extends BaseActivity {

	static final String TAG = SHX913SHX913ODBActivity.class.getName();
	XListView listView;	
	Handler handler;
	EdogInfoAdapter adapter;	
	private String pageTitle;
	EDOGDDataSet dataSet = null;
	Handler messageHandler = new Handler(new DeviceListLoadCallback(this));
	/**
	 * Paging state: pages start at 1 with 20 records per page.
	 */
	private int pageNumber = 1;
	private int pageSize = 20;
	private int firstPage = 1;
	int loadCount = 0;

	private String deviceType = "606";

	Map<String, EDOGDataSearchOpt> searchOptions = new HashMap<String, EDOGDataSearchOpt>();

	/**
	 * 结束列表的刷新和加载，并更新刷新时间
	 */
	void finishListLoading() {
		// Both loading states are ended, because one call can finish either a refresh or a
		// load-more.
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh time is the label text followed by the current time in the device's locale
		// format.
		listView.setRefreshTime(getString(R.string.list_refresh_time) + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}
	
	final void showTip(final String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void btn_add(View v) {
		Intent intent = new Intent(getApplicationContext(), DRS_SelectTypeActivity.class);
        startActivityWithAnim(intent);
	}
	
	@Override
	public void btn_return(View v) {		
		finish();
	}

	XListView.IXListViewListener listListener = new DataListRefreshListener(this);

	Runnable loadTask = new QueryDataTask(this);

	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must come before the content view is set, or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alerm_list_page);
		handler = new Handler();
		
		
		getResources().getString(R.string.list_page_title_alerm);
		getResources().getString(R.string.list_page_title_run);
		pageTitle = getResources().getString(R.string.list_page_title_edog);
		// The first load starts at once on a background thread; its results come back through
		// messageHandler.
		new Thread(loadTask).start();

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
