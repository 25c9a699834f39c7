package com.evvalia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能菜单列表项ViewHolder类
 */
final class IconTextViewHolder {
	/**
	 * 父级Adapter对象的引用
	 */
	final IconTextAdapter adapter;
	/**
	 * 图标视图
	 * R.id.iv_menu_icon
	 */
	ImageView iconView;
	/**
	 * 列表项标题视图
	 * R.id.tv_menu_label
	 */
	TextView textView;
  
	/**
	 * 构造函数
	 * 
	 * @param adapter
	 */
	IconTextViewHolder(IconTextAdapter adapter) {
		// One holder per inflated grid cell, fetched back through the cell's tag when the cell is
		// recycled.
		this.adapter = adapter;
	}
}
