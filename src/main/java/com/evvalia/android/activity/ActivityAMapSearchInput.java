/*
 * Lets the user type a map search keyword, saves it at the front of a comma-separated history kept
 * in the private preferences file "amap_search_history", and returns it to the calling screen.
 * onCreate splits that stored string back into historyList, newest first, and shows it in a list.
 * Taps on history rows go to AMapSearchHistoryItemListener and typing goes to SearchTextWatcher,
 * and both are built with this activity. Both the search button and those helpers can end the
 * screen through finishWithResult.
 */
package com.evvalia.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

import java.util.ArrayList;

/**
 * 关键字搜索-搜索设定界面
 */
public class ActivityAMapSearchInput extends BaseActivity {
	/**
	 * 历史搜索关键词列表
	 */
	ListView resultList;
	/**
	 * 搜索匹配文本输入
	 */
	AutoCompleteTextView searchInput;
	/**
	 * 保存历史搜索关键词
	 */
	ArrayList<String> historyList = new ArrayList<String>();

	/**
	 * 返回搜索关键字并关闭界面
	 * @param text
	 */
	void finishWithResult(String text) {
		Intent intent = new Intent();
		intent.putExtra("key", text);
		// The caller receives the keyword as the "key" extra with result code 1, and the screen
		// closes right after.
		setResult(1, intent);
		this.finish();
	}

	/**
	 * 搜索按钮点击事件，保存关键字并返回
	 * 
	 * @param view
	 */
	public void btn_search_find(View view) {		
		String text = this.searchInput.getText().toString();
		// Empty input does nothing: no history is written and the screen stays open.
		if (!TextUtils.isEmpty(text)) {			
			SharedPreferences preferences = getSharedPreferences("amap_search_history", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The new keyword goes in front of the kept comma-separated list.
			editor.putString("history", text + "," + preferences.getString("history", ""));
			// commit writes synchronously, so the saved string is in place before the screen
			// closes. For example, a first search for "a" stores "a," (no history yet), and a
			// later search for "b" stores "b,a,".
			editor.commit();
			
			this.finishWithResult(text);			
		}		
	}
	
	/**
	 * 重写onCreate方法，初始化界面视图及数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_amap_search_keyword_input_activity);				
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		this.resultList = (ListView) findViewById(R.id.lv_amap_input_search_result);		
		this.resultList.setOnItemClickListener(new AMapSearchHistoryItemListener(this));		
		this.searchInput = (AutoCompleteTextView) findViewById(R.id.atv_amap_input_key_search);
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));

		SharedPreferences preferences = ActivityAMapSearchInput.this.getSharedPreferences("amap_search_history", Context.MODE_PRIVATE);
		// A null default means no history has been saved yet; TextUtils.isEmpty treats it the same
		// as an empty string, so the list stays empty.
		String historyString = preferences.getString("history", null);
		if (!TextUtils.isEmpty(historyString)) {
			// split drops trailing empty strings, so "b,a," gives ["b","a"]. Empty pieces in the
			// middle, as in "b,,a", are skipped by the check below.
			String[] history = historyString.split(",");
			for (String entity : history) {
				if (!TextUtils.isEmpty(entity)) {
					this.historyList.add(entity);
				}
			}
		}
		// The adapter is built over historyList itself, so the rows show the entries in stored
		// order.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityAMapSearchInput.this, android.R.layout.simple_list_item_1, this.historyList);
		this.resultList.setAdapter(adapter);		
	}
	
}
