/*
 * Feeds the function menu grid, one cell per TypeMenuItem, showing its icon resource and label.
 * getView reuses cells through an IconTextViewHolder kept in the view's tag and fills it from the
 * item at that position. The list is fixed at construction, and getCount and getView read it
 * without a null check.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.activity.TypeMenuItem;

import java.util.List;

/**
 * 功能菜单列表，BaseAdapter类
 */
public final class IconTextAdapter extends BaseAdapter {

	/**
	 * 激活的菜单列表
	 */
	private List<TypeMenuItem> items;
	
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
	 * 
	 * @param context
	 * @param funcMenu 激活的菜单列表
	 */
	public IconTextAdapter(Context context, List<TypeMenuItem> funcMenu) {
		this.context = context;		
		this.items = funcMenu;
		// The inflater is fetched once here and reused for every new cell.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	@Override
	public final int getCount() {
		// funcMenu must not be null, since size is called on it directly.
		return items.size();
	}
	 
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	 
	@Override
	public final long getItemId(int position) {
			return position; 
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup parent) {
		IconTextViewHolder viewHolder;
	 
		// A cell is inflated from item_main_grid only when there is no recycled view; otherwise
		// the holder is read back from the tag.
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.item_main_grid, null);
			viewHolder = new IconTextViewHolder(this);
			viewHolder.iconView = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
			viewHolder.textView = (TextView) itemView.findViewById(R.id.tv_menu_label);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (IconTextViewHolder) itemView.getTag();
		}
		TypeMenuItem item = items.get(position);
		// A null menu entry leaves a reused cell with its previous icon and label.
		if (item != null) {
				viewHolder.textView.setText(item.getLabel());
				viewHolder.iconView.setImageResource(item.getIconResId());
		}
	 
		return itemView;
	}
}
