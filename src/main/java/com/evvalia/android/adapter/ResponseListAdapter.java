/*
 * Lists OBD check results, one row per SHX913Response, showing name, unit, value with unit and
 * update time, each after a title from string resources. setItems swaps in a new list, and
 * getCount and getItem treat a missing list as empty. getView reuses rows through a
 * ResponseViewHolder kept in each row's tag.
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
import com.evvalia.android.entity.SHX913Response;

import java.util.List;

/**
 * 设备OBD检测结果列表，BaseAdapter类
 */
public final class ResponseListAdapter extends BaseAdapter {
	/**
	 * 检测结果列表
	 */
	private List<SHX913Response> items;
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
	 */
	public ResponseListAdapter(Context context) {
		this.context = context;		
		// The inflater is fetched once here, so rows can be built before any data is set.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}

	/**
	 * 设置列表数据
	 * @param items
	 */
	public final void setItems(List<SHX913Response> items) {
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		// Until setItems gives a list, the count is 0, so getView is not asked for rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Without a list, getItem returns null instead of failing.
		return items == null ? null : items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position; 
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup parent) {
		ResponseViewHolder viewHolder;

		// New rows are inflated only when nothing is recycled; otherwise the holder comes from the
		// tag.
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.item_list_response_info, null);
			viewHolder = new ResponseViewHolder(this);
			viewHolder.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
			viewHolder.nameView = (TextView) itemView.findViewById(R.id.tv_response_name);
			viewHolder.unitView = (TextView) itemView.findViewById(R.id.tv_response_unit);
			viewHolder.valueView = (TextView) itemView.findViewById(R.id.tv_response_value);
			viewHolder.timeView = (TextView) itemView.findViewById(R.id.tv_response_time);		
			
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ResponseViewHolder) itemView.getTag();
		}
		
		SHX913Response item = items.get(position);
		// A null result keeps the reused row's old texts.
		if (item != null) {					
			viewHolder.unitView.setText(this.context.getString(R.string.obd_danwei_title) + item.getDanwei());
			viewHolder.nameView.setText(this.context.getString(R.string.obd_name_title) + item.getName());
			viewHolder.timeView.setText(this.context.getString(R.string.obd_time_title) + item.getUpdateTime());
			// The unit is appended straight after the value. For example, value 12 with unit "V"
			// shows the value title followed by "12V".
			viewHolder.valueView.setText(this.context.getString(R.string.obd_value_title) + item.getValue() + item.getDanwei());
		}

		return itemView;
	}
}
