/*
 * Shows a plain list of numbers, one row per SpeedItem, displaying its index. Data and the
 * inflater both arrive in setItems, which must be called before the list is shown. getView reuses
 * rows through a TextListViewHolder kept in the tag.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.activity.SpeedItem;

import java.util.List;

/**
 * 数字序列表
 */
public final class TextListAdapter extends BaseAdapter {

	/**
	 * 列表项数据
	 */
	private List<SpeedItem> items;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 界面渲染工厂
	 */
	private LayoutInflater inflater;

	/**
	 * 构造函数
	 * @param context
	 */
	public TextListAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * 加载数据
	 */
	public final void setItems(List<SpeedItem> list) {	
		this.items = list;	
		// The inflater is fetched only here, not in the constructor, so getView needs setItems to
		// have run first.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// A null list is not handled here, so setItems must be given a list.
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position; 
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup parent) {
		TextListViewHolder viewHolder;

		if (itemView == null) {
			itemView = inflater.inflate(R.layout.item_list_default, null);
			viewHolder = new TextListViewHolder(this);
			viewHolder.textView = (TextView) itemView.findViewById(R.id.tv_list_name);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (TextListViewHolder) itemView.getTag();
		}
		
		SpeedItem item = this.items.get(position);
		if (item != null) {					
			// The index is converted to a String, so setText shows the number instead of looking
			// it up as a resource id.
			viewHolder.textView.setText(String.valueOf(item.getIndex()));
		}

		return itemView;
	}
}
