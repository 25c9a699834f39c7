/*
 * Shows a device OBD self-check screen. onCreate wires up a result list, an animated GIF, a
 * progress bar with its text and a cancel button, then starts OBDCheckLoader on a new thread.
 * OBDCheckLoader, OBDCheckHandler and OBDCheckClickListener are all created with this activity as
 * field initializers, before onCreate runs. They share its responses list, responseAdapter, index
 * counter and views.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.ResponseListAdapter;
import com.evvalia.android.entity.SHX913Response;

import java.util.List;

/**
 * ActivityOBDCheck 记录OBD启动自检过程的界面活动
 */
public class ActivityOBDCheck extends BaseActivity {
	/**
	 * 进度条视图
	 * R.id.pbrApp
	 */
	ProgressBar progressBar;
	/**
	 * 进度条文本
	 * R.id.tv_app_progress
	 */
	TextView progressText;

	/**
	 * 检测loading动画视图
	 * R.id.gif_app_loading
	 */
	GifView loadingGif;

	/**
	 * 点击取消按钮
	 * R.id.btn_cancel_response
	 */
	private ImageButton cancelButton;

	/**
	 * 检测结果列表
	 */
	List<SHX913Response> responses;

	/**
	 * 检测结果视图,响应列表
	 * R.id.lv_obd_response
	 */
	ListView listView;
	/**
	 * 检测结果列表适配器
	 */
	ResponseListAdapter responseAdapter;

	/**
	 * 加载进度
	 */
	int index = 0;
	/**
	 * 加载任务
	 */
	Runnable loadRunnable = new OBDCheckLoader(this);

	/**
	 * 消息处理器
	 */
	Handler handler = new OBDCheckHandler(this);

	/**
	 * 取消按钮点击监听器
	 */
	private View.OnClickListener cancelListener = new OBDCheckClickListener(this);

	/**
	 * 重写Activity初始化方法,视图界面，并加载数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main_obd_check);
		// Any exception while setting up the list or GIF is caught. The progress bar, text and
		// cancel button below are still set up, and the check still starts.
		try {
			this.listView = (ListView) findViewById(R.id.lv_obd_response);
			this.loadingGif = (GifView) findViewById(R.id.gif_app_loading);
			this.loadingGif.a();
			// 设置Gif显示类型
			this.loadingGif.a(com.ant.liao.f.COVER);
			this.loadingGif.destroyDrawingCache();
		} catch (Exception e) {
		}
		this.progressBar = (ProgressBar) findViewById(R.id.pbrApp);
		this.progressText = (TextView) findViewById(R.id.tv_app_progress);
		this.cancelButton = (ImageButton) findViewById(R.id.btn_cancel_response);
		// With a maximum of 100, the progress values given to this bar work as percentages.
		this.progressBar.setMax(100);
		// 绑定按钮点击事件
		this.cancelButton.setOnClickListener(this.cancelListener);
		// 查找btn_cancel_response视图并绑定事件
		this.cancelButton = (ImageButton) findViewById(R.id.btn_cancel_response);
		// Both lookups return the same button and attach the same listener object, so a click
		// triggers it once.
		this.cancelButton.setOnClickListener(this.cancelListener);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// 启动检测
		new Thread(this.loadRunnable).start();
	}	

}
