package com.evvalia.android.adapter;

import android.widget.TextView;

/**
 * 充值历史记录列表项视图类，ViewHolder类
 */
final class CartHistoryViewHolder {	
	/**
	 * 父级Adapter对象的引用
	 */
	final CartHistoryAdapter adapter;
	/**
	 * 充值手机号码视图
	 * R.id.tv_cart_pay_num
	 */
	TextView phoneView;
	/**
	 * 充值金额视图
	 * R.id.tv_cart_pay_balance
	 */
	TextView balanceView;
	/**
	 * 充值时间视图
	 * R.id.tv_cart_pay_time
	 */
	TextView timeView;
	
	/**
	 * 构造函数
	 * @param adapter
	 */
	CartHistoryViewHolder(CartHistoryAdapter adapter){		
		// Created once per inflated row and stored as its tag, so the three views are looked up
		// only once.
		this.adapter = adapter;
	}
}
