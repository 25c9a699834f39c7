/*
 * Renders top-up history as a list with one row per MobileCartHistore entry, showing the phone
 * number, amount and time, each after a title from string resources. Rows are inflated once and
 * then reused: getView keeps the three TextViews in a CartHistoryViewHolder stored in the row's
 * tag. setItems replaces the list and also fetches the inflater, and the constructor goes through
 * setItems, so the inflater exists before the first getView.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.MobileCartHistore;

import java.util.List;

/**
 * 交易历史记录列表，BaseAdapter类
 */
public final class CartHistoryAdapter extends BaseAdapter  {
	/**
	 * 交易历史记录列表
	 */
	private List<MobileCartHistore> items;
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
	 * @param items
	 */
	public CartHistoryAdapter(Context context, List<MobileCartHistore> items) {
		this.context = context;
		// context is assigned first because setItems uses it to fetch the inflater.
		this.setItems(items);
	}
	
	/**
	 * 加载数据
	 */
	public final void setItems(List<MobileCartHistore> list){
		
		this.items = list;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		
	}

	
	@Override
	public final int getCount() {
		// There is no null check here, so the list passed in must not be null.
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// A row's id is just its position, so ids change when the list changes.
		return position; 
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup parent) {
		CartHistoryViewHolder viewHolder;
		
		// A row is inflated only when no recycled view is offered; recycled rows get their holder
		// back from the tag.
		if (itemView == null) {			
			itemView = inflater.inflate(R.layout.item_list_cart_history, null);			
			viewHolder = new CartHistoryViewHolder(this);			
			viewHolder.phoneView = (TextView) itemView.findViewById(R.id.tv_cart_pay_num);			
			viewHolder.balanceView = (TextView) itemView.findViewById(R.id.tv_cart_pay_balance);			
			viewHolder.timeView = (TextView) itemView.findViewById(R.id.tv_cart_pay_time);		
			
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (CartHistoryViewHolder) itemView.getTag();
		}
		
		MobileCartHistore item = this.items.get(position);
		
		// A null entry leaves the reused row showing whatever text it had before.
		if (item!=null) {
			// Each line is a title string followed directly by the value, with no separator; for
			// example, the balance title followed by "50".
			viewHolder.balanceView.setText(this.context.getString(R.string.cart_pay_balance_title) + item.getF_Balance());
			viewHolder.phoneView.setText(this.context.getString(R.string.cart_pay_phone_title) + item.getC_PhoneNum());
			viewHolder.timeView.setText(this.context.getString(R.string.cart_pay_time_title) + item.getC_time());
 		}
		return itemView;
	}	
}
