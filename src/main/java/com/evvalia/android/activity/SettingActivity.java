/*
 * Settings screen. doClick opens feedback, about and report screens or exits through
 * SettingActionHelper. onCreate registers with ActivityCollector, wires the toggle to
 * PushSwitchListener and fills a five-row list of SettingItem titles. Taps on list rows go to
 * SettingItemClickListener, which is built with this activity. The title fields are filled in
 * onCreate before the list is shown.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.andriod.common.SettingActionHelper;
import com.evvalia.android.R;

public class SettingActivity extends BaseActivity {
	String aboutTitle;
	String contractTitle;
	String feedbackTitle;
	String exitTitle;
	ListView listView;
	private ToggleButton toggle;
	/**
	 * Fixed at five slots; onCreate fills each slot from the titles array, which must have at
	 * least as many entries.
	 */
	private SettingItem[] items = new SettingItem[5];
	/**
	 * Built during construction, before onCreate has set the title fields.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SettingItemClickListener(this);

	public void doClick(View v) {
		switch (v.getId()) {

		case R.id.btn_Feedback:
			startActivityWithAnim(new Intent(getApplicationContext(),FeedbackActivity.class));
			break;
        case R.id.btn_about:
            startActivityWithAnim(new Intent(getApplicationContext(),aboutActivity.class));
            break;
        case R.id.btn_webview_report:
            startActivityWithAnim(new Intent(getApplicationContext(),WebViewReportActivity.class));
            break;
        case R.id.btn_exits:
            // Exit goes through SettingActionHelper rather than opening a screen.
            new SettingActionHelper(this).exit();
            break;

		}
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_setting);
		TextView topbarTitle = (TextView) findViewById(R.id.top_bar_title);
		topbarTitle.setText(this.getString(R.string.setting));

        ActivityCollector.getInstance().addActivity(this);

        toggle = (ToggleButton)findViewById(R.id.toggle_button);
        toggle.setOnCheckedChangeListener(new PushSwitchListener(this));

        // The item titles are the labels SettingItemClickListener routes by.
        contractTitle = getString(R.string.setting_item_contract);
        aboutTitle = getString(R.string.setting_item_about);
        feedbackTitle = getString(R.string.setting_item_feedback);
        exitTitle = getString(R.string.setting_item_exit);
        // The edog label goes into the list but into no field, unlike the other four titles.
        String[] titles = {contractTitle, aboutTitle, feedbackTitle, getString(R.string.setting_item_edog), exitTitle};
        for (int i = 0; i < items.length; i++) {
            items[i] = new SettingItem();
            items[i].setTitle(titles[i]);
        }
        listView = (ListView) findViewById(R.id.setting_list);
        // ArrayAdapter shows each item's toString() in the one-line system layout, so SettingItem
        // decides the displayed text.
        listView.setAdapter(new ArrayAdapter<SettingItem>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(itemClickListener);
	}
}
