/*
 * Shows a list of POIs in a dialog, one two-line row per item, and routes row taps through
 * PoiItemClickListener, which reads poiItems and selectListener from this dialog.
 */
package com.evvalia.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.amap.api.search.poisearch.PoiItem;
import com.evvalia.android.R;
import com.evvalia.android.callback.OnPoiSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the found POIs, title over snippet. A tap hands the POI to the select listener and closes
 * the dialog.
 */
public class PoiResultDialog extends Dialog {
	/**
	 * Row positions index this list, so it must keep the order and size the adapter was built
	 * from.
	 */
	final List<PoiItem> poiItems;
	/**
	 * Package-private so PoiItemClickListener can read it; null means a tap only closes the
	 * dialog.
	 */
	OnPoiSelectedListener selectListener;

	public PoiResultDialog(Context context, List<PoiItem> poiItems) {
		super(context);
		this.poiItems = poiItems;
	}

	/**
	 * May be set after show(); the listener is read when a row is tapped.
	 */
	public void setOnPoiSelectListener(OnPoiSelectedListener listener) {
		this.selectListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_poiresultdialog);
		// Each row maps the adapter's "title" and "snippet" keys to text1 and text2 of
		// simple_list_item_2.
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (PoiItem item : poiItems) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", item.getTitle());
			row.put("snippet", item.getSnippet());
			rows.add(row);
		}
		ListView listView = (ListView) findViewById(R.id.poi_result_list);
		listView.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "snippet" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		listView.setOnItemClickListener(new PoiItemClickListener(this));
	}
}
