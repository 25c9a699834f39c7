/*
 * Holds the single number TextView of a TextListAdapter row, together with the adapter that
 * created it.
 */
package com.evvalia.android.adapter;

import android.widget.TextView;

/**
 * 数字序列表，项ViewHolder类
 */
final class TextListViewHolder {
	/**
	 * 父级Adapter对象的引用
	 */
	final TextListAdapter adapter;
	/**
	 * 列表项数字视图
	 */
	TextView textView;

	/**
	 * 构造函数
	 * @param adapter
	 */
	TextListViewHolder(TextListAdapter adapter) {
		this.adapter = adapter;	
	}
	
}
