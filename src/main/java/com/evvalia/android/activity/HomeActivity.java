/*
 * Builds the tabbed container that hosts the app's main screens, where each tab launches a
 * separate activity. onCreate reads the tab labels from resources and picks the map activity by
 * device language. It then adds the tabs through addTab in a fixed order, so tab indices match the
 * page index kept in GlobalConfig. The fifth tab is added but hidden. Finally the host switches to
 * the stored page index and registers a listener for tab changes.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.Locale;

/**
 * @description 各功能界面的容器
 */
@SuppressWarnings("deprecation")
public class HomeActivity extends BaseTabActivity {
	private TabHost tabHost;

	private final String className = HomeActivity.class.getName();

	public void btn_logout(View view) {

	}

	public void btn_return(View view) {

	}

	/**
	 * 为标签添加图标和文字
	 * 
	 * @param tag
	 * @param target
	 * @param icon
	 */
	private void addTab(String tag, Class<?> target, int icon) {
		// Each tab indicator is a freshly inflated layout holding an icon and the tag text. The
		// tag is also the tab's identifier in newTabSpec, so two tabs with the same label would
		// share a tag.
		View view = LayoutInflater.from(this).inflate(R.layout.tab_indicator,
				null);
		ImageView imageview = (ImageView) view
				.findViewById(R.id.imgview_tab_indicator);
		imageview.setImageResource(icon);
		TextView txtview = (TextView) view
				.findViewById(R.id.txtview_tab_indicator);
		txtview.setText(tag);
		// The tab content is this intent, so the tab runs its own activity rather than showing an
		// inline view.
		Intent intent = new Intent().setClass(HomeActivity.this, target);
		TabSpec spec = tabHost.newTabSpec(tag).setIndicator(view)
				.setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_tab);
		tabHost = getTabHost();
		String str_main = getResources().getString(R.string.tab_main);
		String str_device = getResources().getString(R.string.tab_devicelist);
		String str_last_location = getResources().getString(
				R.string.tab_lastlocation);
		String str_map = getResources().getString(R.string.tab_online_map);
		String str_alarm = getResources().getString(R.string.tab_alert);
		Locale locale = getResources().getConfiguration().locale;

		// Only language "en" gets WebGoogleMapActivity. Any other language, such as "zh", gets
		// CopyOfgaodeMapActivity. Both branches keep the same order: 0 main, 1 map, 2 devices, 3
		// alarms.
		if (locale.getLanguage().equals("en")) {
			addTab(str_main, MainActivity.class, R.drawable.app_main);
			addTab(str_map, WebGoogleMapActivity.class, R.drawable.map_active);
			addTab(str_device, DevicelistActivity.class, R.drawable.car_active);
			addTab(str_alarm, AlarmlistActivity.class, R.drawable.watch_green);
		} else {
			addTab(str_main, MainActivity.class, R.drawable.app_main);
			addTab(str_map, CopyOfgaodeMapActivity.class, R.drawable.map_active);
			addTab(str_device, DevicelistActivity.class, R.drawable.car_active);
			addTab(str_alarm, AlarmlistActivity.class, R.drawable.watch_green);
		}
		// Added last, so it becomes child index 4, which is the tab hidden just below. It passes 0
		// as its icon.
		addTab(str_last_location, GaodeLastLocationActivity.class, 0);

		// 将原有的标签设为隐藏
		tabHost.getTabWidget().getChildAt(4).setVisibility(View.GONE);

		// MainActivity sets this index before starting HomeActivity; for example, 1 opens the map
		// tab.
		tabHost.setCurrentTab(GlobalConfig.getPageIndex());
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		ActivityCollector.getInstance().addActivity(this);
	}
}
