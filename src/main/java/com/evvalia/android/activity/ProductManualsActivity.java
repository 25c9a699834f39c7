/*
 * Menu of product manuals. Each button starts ProductIntroduceActivity with a "type" extra from 0
 * to 3 that picks the asset page it loads.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;

public class ProductManualsActivity  extends BaseActivity{
	private TextView titleView;

	public void doClick(View view) {
		// These numbers must match the switch in ProductIntroduceActivity; for example, ios_app
		// sends 2, which loads the ios_client page. The gprs entry only shows a toast, and
		// unlisted IDs do nothing.
		switch (view.getId()) {
		case R.id.index:
			Intent index = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			index.putExtra("type", 0);
			startActivityWithAnim(index);
			break;
		case R.id.android_app:
			Intent droid = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			droid.putExtra("type", 1);
			startActivityWithAnim(droid);
			break;
		case R.id.ios_app:
			Intent ios = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			ios.putExtra("type", 2);
			startActivityWithAnim(ios);
			break;
		case R.id.platform:
			Intent platform = new Intent(getApplicationContext(),
					ProductIntroduceActivity.class);
			platform.putExtra("type", 3);
			startActivityWithAnim(platform);
			break;
		case R.id.gprs:
			showToast("该功能尚未实现，敬请期待");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.products_manuals);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.category_product_manuals);
		ActivityCollector.getInstance().addActivity(this);
	}
}
