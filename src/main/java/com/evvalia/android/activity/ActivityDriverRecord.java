/*
 * Shows the user's driving records grouped by day in an expandable list. onCreate sets up the list
 * and its empty view, shows a cancelable loading dialog, and starts DriverRecordLoader on a new
 * thread. DriverRecordLoader, DriverRecordHandler and DriverRecordItemClickListener are all built
 * with this activity. They share its paging counters (pageIndex starts at 1, pageSize is 20), the
 * search options, the group titles with their child record lists, and the progress dialog.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.DriverRecordAdapter;
import com.evvalia.android.entity.DriverRecord;
import com.evvalia.android.entity.DriverRecordSearchOpt;
import com.evvalia.android.entity.DriverRecordSet;

import java.util.ArrayList;

/**
 * 出车记录界面
 */
public class ActivityDriverRecord extends BaseActivity {
	/**
	 * 行车记录分类展示列表（按天分类）
	 * R.id.expLvRecord
	 */
	ExpandableListView recordList;
	/**
	 * 行车记录列表适配器
	 */
	DriverRecordAdapter adapter;
	/**
	 * 行车记录查询参数类
	 */
	protected DriverRecordSearchOpt searchOpt;
	/**
	 * 行车记录分类集合
	 */
	DriverRecordSet recordSet;
	/**
	 * 加载进度条
	 */
	ProgressDialog progressDialog;

	/**
	 * 当前展示页索引
	 */
	int pageIndex = 1;
	/**
	 * 分页数目	 
	 */
	int pageNum = 1;
	/**
	 * 每页记录条数
	 */
	int pageSize = 20;

	/**
	 * 行车记录分类标题
	 */
	ArrayList<String> groupTitles = new ArrayList<String>();

	/**
	 * 行车记录分类列表
	 */
	ArrayList<ArrayList<DriverRecord>> groupChildren = new ArrayList<ArrayList<DriverRecord>>();

	/**
	 * 获取行车记录消息处理器
	 */
	Handler handler = new DriverRecordHandler(this);

	/**
	 * 行车记录加载异步任务
	 */
	private Runnable loadTask = new DriverRecordLoader(this);

	/**
	 * 重写Create Activity方法
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main_drive_record);

		// The list is looked up before the click listener is attached, because that listener is
		// set on this view.
		this.recordList = (ExpandableListView) findViewById(R.id.expLvRecord);
		View emptyView = findViewById(R.id.empty_view);
		// The empty view takes the list's place whenever its adapter reports no items, including
		// before any adapter is set.
		recordList.setEmptyView(emptyView);
	    // 折叠列表项事件
		this.recordList.setOnItemClickListener(new DriverRecordItemClickListener(this));		
		// 显示进度条
		progressDialog = ProgressDialog.show(ActivityDriverRecord.this, this.getResources().getString(R.string.activity_driver_loading_title),
				this.getResources().getString(R.string.activity_driver_loading_msg), true);
		// 允许取消加载对话框
		progressDialog.setCancelable(true);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// The loader thread starts last, after the list and progressDialog are assigned, so those
		// fields are set before it runs.
		new Thread(this.loadTask).start();

	}
}
