package com.evvalia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 设备OBD检测结果列表项视图，ViewHolder类
 */
final class ResponseViewHolder {
	/**
	 * 父级Adapter对象的引用
	 */
	final ResponseListAdapter adapter;
	/**
	 * 图标视图 
	 * R.id.iv_icon
	 */
	ImageView iconView;
	/**
	 * 车检项名称视图
	 * R.id.tv_response_name 
	 */
	TextView nameView;
	/**
	 * 车检项单位视图
	 * R.id.tv_response_unit 
	 */
	TextView unitView;
	/**
	 * 车检项数值视图
	 * R.id.tv_response_value 
	 */
	TextView valueView;
	/**
	 * 车检项更新时间视图
	 * R.id.tv_response_time 
	 */
	TextView timeView;
	
	/**
	 * 构造函数
	 * @param adapter
	 */
	ResponseViewHolder(ResponseListAdapter adapter) {		
		// Created once per inflated row and kept as the row's tag, so findViewById runs only when
		// a row is first inflated.
		this.adapter = adapter;	
	}
}
