/*
 * Shows the route plans of the current route search result in a list: onCreate copies each plan
 * from App_MyLocationBaidu.routeResult into routePlans and hands them, with a labelled taxi price,
 * to a RoutePlanAdapter.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.baidu.mapapi.search.MKRoutePlan;
import com.evvalia.android.R;
import com.evvalia.android.adapter.RoutePlanAdapter;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.ArrayList;

public class BaiduSearchResultActivity extends BaseActivity{
	
	ListView listView;
	ArrayList<MKRoutePlan> routePlans=new ArrayList<MKRoutePlan>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_baidu_searchresult);
		listView=(ListView) this.findViewById(R.id.lv_searchresults);
		
		// Cleared first so the list holds only the plans of the current result; for getNumPlan()
		// of 3 it holds plans 0, 1 and 2.
		routePlans.clear();
		int number=App_MyLocationBaidu.routeResult.getNumPlan();
		String taxiPrice=String.valueOf(App_MyLocationBaidu.routeResult.getTaxiPrice());
		taxiPrice="打的参考价格"+taxiPrice;
		for (int i = 0; i < number; i++) {
			routePlans.add(App_MyLocationBaidu.routeResult.getPlan(i));
		}
		
		RoutePlanAdapter adapter=new RoutePlanAdapter(this, routePlans, taxiPrice);
		listView.setAdapter(adapter);
		ActivityCollector.getInstance().addActivity(this);
	}
	

}
