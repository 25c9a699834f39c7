/*
 * Lists devices with their latest position, one row per MobileDevicAndLocation, showing name and
 * online state, address and GPS time. setItems swaps in a new list, and getCount treats a missing
 * list as empty. getView reuses rows through a DeviceLocationViewHolder kept in each row's tag.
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
import com.evvalia.android.entity.MobileDevicAndLocation;

import java.util.List;

/**
 * 实时位置列表，BaseAdapter类
 */
public final class DeviceLocationAdapter extends BaseAdapter {
	/**
	 * 实时位置列表
	 */
	private List<MobileDevicAndLocation> items;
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
	public DeviceLocationAdapter(Context context) {
		this.context = context;		
		// The inflater is fetched once here, so rows can be built as soon as the adapter exists.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	
	/**
	 * 设置数据
	 * @param items
	 */
	public final void setItems(List<MobileDevicAndLocation> items) {	
		// The list is stored as passed in.
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		// Before setItems is called, or after it is given null, the list shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, not a value from the record.
		return position; 
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup parent) {
		DeviceLocationViewHolder viewHolder;

		// New rows are inflated only when the list has no view to recycle; otherwise the holder
		// comes back from the tag.
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.item_list_device_location, null);
			viewHolder = new DeviceLocationViewHolder(this);
			viewHolder.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
			viewHolder.nameView = (TextView) itemView.findViewById(R.id.tv_device_name);
			viewHolder.addressView = (TextView) itemView.findViewById(R.id.tv_device_address);
			viewHolder.timeView = (TextView) itemView.findViewById(R.id.tv_device_location_time);		
			
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (DeviceLocationViewHolder) itemView.getTag();
		}
		
		MobileDevicAndLocation item = items.get(position);
		if (item != null) {				
			
			String name = item.getDeviecName();
			// A state of 0 means offline and any other value means online. For example, name
			// "Car1" with state 1 shows the name title followed by "Car1(" + online text + ")".
			String online = item.getDeviceOnLineState() == 0 ? this.context.getString(R.string.d_offline) : this.context.getString(R.string.d_online);
			viewHolder.nameView.setText(this.context.getString(R.string.mydevice_name) + name + "(" + online + ")");						
			viewHolder.addressView.setText(item.getAddress());
			// The time is shown as the raw value from getGpsTime, after a title, with no
			// formatting.
			viewHolder.timeView.setText(this.context.getString(R.string.device_position_time) + item.getGpsTime());				
		}
		return itemView;
	}
	
}
