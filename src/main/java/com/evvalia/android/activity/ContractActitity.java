/*
 * Shows a shop link: onCreate renders contractHtml through Html.fromHtml into linkView and sets
 * OpenShopClickListener on it.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.andriod.common.ActivityCollector;

/**
 * 
 * 合作界面（连接到手机天猫旗舰店）
 * 
 */
public class ContractActitity extends BaseActivity{

	private TextView linkView;
	
	/**
	 * Anchor markup shown as the link text; shopUrl below holds the same address as a plain
	 * string.
	 */
	private final String contractHtml="<a href='http://shop.example/shop/view_shop.htm?user_number_id=YOUR_USER_ID&ali_trackid=YOUR_TRACK_ID'>示例天猫旗舰店</a>";
	
	private final String shopUrl="http://shop.example/shop/view_shop.htm?user_number_id=YOUR_USER_ID&ali_trackid=YOUR_TRACK_ID";
	
	private View.OnClickListener linkClickListener=new OpenShopClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_caiwu);
		linkView=(TextView) findViewById(R.id.tv_shoplink);
		// The listener is built with this activity and is set on the whole text view.
		linkView.setOnClickListener(linkClickListener);
		linkView.setText(Html.fromHtml(contractHtml));
		ActivityCollector.getInstance().addActivity(this);
	}

	
}
