/*
 * User list screen with four filter tabs. onCreate sets up the title bar, shows a cancelable
 * progress dialog and starts loadRunnable on a new thread. Tapping a tab resets paging and
 * sorting, highlights that tab, sets filterType 1–4 and reloads the same way. The loader, filter
 * callback, refresh listener and updateHandler are separate classes built with this activity, and
 * they share its package-visible fields such as searchOpt, userSet and the paging values.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.adapter.UserListAdapter;
import com.evvalia.android.entity.UserSearchOpt;
import com.evvalia.android.entity.UserSet;
import com.evvalia.android.view.XListView;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.StringCallback;

import java.util.Date;

public class userlistActivity extends BaseActivity {
	protected XListView listView;
	protected UserListAdapter adapter;
	UserSearchOpt searchOpt;
	UserSet userSet;
	/**
	 * Paging, sort and filter state shared with the loader. doClick puts pageIndex, pageSize and
	 * sortMode back to these starting values.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int sortMode = 1;
	int filterType = 1;
	
	//	定义的四个分类标签
	LinearLayout tabFirst;
	LinearLayout tabThird;
	LinearLayout tabSecond;
	LinearLayout tabFourth;

	Handler handler;
	ProgressDialog progressDialog;

	/**
	 * 停止刷新和加载更多，更新刷新时间并弹出提示
	 * @param activity
	 */
	static void stopLoadingAndNotify(userlistActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh label is the localized prefix followed by the current time in the device
		// locale's format.
		activity.listView.setRefreshTime(new StringBuilder(String.valueOf(activity.getString(R.string.list_refresh_time)))
				.append(new Date().toLocaleString()).toString());
		Toast.makeText(activity.getApplicationContext(), R.string.list_refresh_done, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView; a later request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getString(R.string.title_user_list));
		ImageView btnReturn = (ImageView) findViewById(R.id.btnReturn);
		btnReturn.setImageResource(R.drawable.btn_user_filter);
		// filterClickListener is a field initializer, so it is already set when onCreate runs; the
		// return-button slot shows a filter icon and opens it.
		btnReturn.setOnClickListener(filterClickListener);
		progressDialog = ProgressDialog.show(this, getResources().getString(R.string.alert_hint), getResources().getString(R.string.loading_data), true);
		progressDialog.setCancelable(true);		
		handler = new Handler();
		
		tabFirst = (LinearLayout) findViewById(R.id.tabFirst);
		tabThird = (LinearLayout) findViewById(R.id.tabThird);
		tabSecond = (LinearLayout) findViewById(R.id.tabSecond);
		tabFourth = (LinearLayout) findViewById(R.id.tabFourth);
		// loadRunnable is also set at construction; every load, here and in doClick, runs this
		// same runnable object on a fresh thread.
		new Thread(loadRunnable).start();
		ActivityCollector.getInstance().addActivity(this);
	}

	private View.OnClickListener filterClickListener = new UserListDialogClickListener(this);

	public void btn_return(android.view.View v) {
		finish();
	}
	
	/**
	 * 标签点击监听
	 * @param view
	 */
	public void doClick(android.view.View view){		
		pageIndex = 1;
		pageSize = 20;
		sortMode = 1;
		// All four backgrounds are cleared first so that only the tapped tab ends up highlighted;
		// an unmatched id leaves none highlighted and keeps the previous filterType.
		tabFirst.setBackgroundDrawable(null);
		tabThird.setBackgroundDrawable(null);
		tabSecond.setBackgroundDrawable(null);
		tabFourth.setBackgroundDrawable(null);			
		switch (view.getId()) {
		case R.id.tabFirst:
			filterType = 1;
			tabFirst.setBackgroundResource(R.drawable.tab_filter_selected);
			break;
		case R.id.tabSecond:
			filterType = 2;
			tabSecond.setBackgroundResource(R.drawable.tab_filter_selected);
			break;
		case R.id.tabThird:
			filterType = 3;
			tabThird.setBackgroundResource(R.drawable.tab_filter_selected);
			break;
		case R.id.tabFourth:
			filterType = 4;
			tabFourth.setBackgroundResource(R.drawable.tab_filter_selected);
			break;
		}
		new Thread(loadRunnable).start();
	}
	
	// 加载线程
	private Runnable loadRunnable = new UserListLoadTask(this);
	StringCallback filterCallback = new UserFilterCallback(this);

	XListView.IXListViewListener listViewListener = new UserListRefreshListener(this);
	Handler updateHandler = new UserListHandler(this);

}
