package com.evvalia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 实时位置列表项视图类，ViewHolder类
 */
final class DeviceLocationViewHolder {	
	/**
	 * 父级Adapter对象的引用
	 */
	final DeviceLocationAdapter adapter;
	/**
	 * 列表项图标
	 * R.id.iv_icon
	 */
	ImageView iconView;
	/**
	 * 列表项设备名称视图
	 * R.id.tv_device_name
	 */
	TextView nameView;
	/**
	 * 列表项地址位置视图
	 * R.id.tv_device_address
	 */
	TextView addressView;
	/**
	 * 列表项地址更新时间视图
	 * R.id.tv_device_location_time
	 */
	TextView timeView;
		
	/**
	 * 构造函数
	 * @param adapter
	 */
	DeviceLocationViewHolder(DeviceLocationAdapter adapter) {		
		// Built once per inflated row and kept as its tag; later binds reuse these views without
		// findViewById.
		this.adapter = adapter;	
	}
	
}
