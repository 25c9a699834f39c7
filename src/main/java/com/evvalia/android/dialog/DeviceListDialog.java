/*
 * Dialog that lets the user pick a device from a pull-to-refresh XListView. When the caller passes
 * a preset device set, onCreate shows it at once; otherwise InitialLoadRunnable fetches the first
 * page on a worker thread and DeviceListHandler builds the adapter. Pull-down and pull-up gestures
 * go to DeviceListRefreshListener, whose runnables refill the deviceSet and adapter fields and
 * then call onLoadFinished. The helper classes reach into the package-private fields directly, so
 * those fields are the state this dialog shares with them.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import java.util.Date;

import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.view.XListView;
import com.evvalia.andriod.common.StringCallback;

/**
 * 设备选择对话框
 *
 */
public final class DeviceListDialog extends Dialog {

	// 上下文
	Context context;
	// 数据偏移
	int pageIndex = 1;
	// 每次加载数据条数
	int pageSize = 20;
	// 当前页数
	int pageCount = 1;
	// 数据列表
	XListView listView;
	// 结果回调
	StringCallback callback = null;
	// 网络查询对象
	DeviceSearchOpt searchOpt;
	// 设备试图列表
	MobileDevicAndLocationSet deviceSet;
	// 异步数据加载handler
	Handler loadHandler = new DeviceListHandler(this);
	// 异步数据加载线程
	Runnable initLoadRunnable = new InitialLoadRunnable(this);
	// 数据视图适配
	DeviceLocationAdapter adapter;
	// 分布加载处理
	Handler handler;
	// 父视图的设备列表
	MobileDevicAndLocationSet presetDevices;

	// 处理下拉刷新、上拉加载的监听器
	XListView.IXListViewListener listViewListener = new DeviceListRefreshListener(
			this);

	// 绑定列表点击事件
	AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);

	/**
	 * 根据上下文和结果回调创建设备列表对话框
	 * 
	 * @param context
	 *            上下文
	 * @param callback
	 *            回调
	 */
	public DeviceListDialog(Context context, StringCallback callback,
			MobileDevicAndLocationSet presetDevices) {
		super(context, R.style.Theme_inputdialog);
		this.context = context;
		this.callback = callback;
		this.presetDevices = presetDevices;
	}

	/**
	 * 结束刷新和加载状态并更新刷新时间
	 */
	static void onLoadFinished(DeviceListDialog dialog) {
		// Both stop calls are made whichever gesture started the load, so either spinner ends; the
		// refresh time is stamped with the current local time.
		dialog.listView.stopRefresh();
		dialog.listView.stopLoadMore();
		dialog.listView.setRefreshTime("" + new Date().toLocaleString());
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_devicelist_dialog);

		// 初始化列表及监听
		listView = (XListView) findViewById(R.id.inputlogolist);
		listView.setXListViewListener(listViewListener);
		View emptyView = findViewById(R.id.empty_view);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(itemClickListener);
		listView.initialize();

		//复用设备对象
		if(this.presetDevices != null){
			adapter = new DeviceLocationAdapter(context);
			adapter.setItems(presetDevices.getRows());
			listView.setAdapter(adapter);
		} else {
			// 没有则异步加载
			new Thread(initLoadRunnable).start();
		}
		// handler is assigned only here, so the refresh listener's postDelayed calls need onCreate
		// to have run first.
		handler = new Handler();
	}
}
