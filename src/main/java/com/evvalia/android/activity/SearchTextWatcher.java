/*
 * Acts as both the text watcher and the tips listener for one AutoComplete field, so the query and
 * its answer stay in a single object.
 */
package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.evvalia.android.R;
import com.evvalia.android.maputil.SearchConfig;

import java.util.List;

/**
 * Keyword field of ActivityAMapSearchInput: each change asks for tips in the current city, and the
 * tips become the field's suggestions.
 */
final class SearchTextWatcher implements TextWatcher, Inputtips.InputtipsListener {
	final ActivityAMapSearchInput activity;

	SearchTextWatcher(ActivityAMapSearchInput activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	/**
	 * A new request goes out on every change, including deletions. SearchConfig.cityCode limits it
	 * to the current city.
	 */
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		try {
			new Inputtips(activity, this).requestInputtips(text.toString(), SearchConfig.cityCode);
		} catch (AMapException e) {
			// If the request fails, the error is only printed and the field keeps its previous
			// suggestions.
			e.printStackTrace();
		}
	}

	public final void onGetInputtips(List<String> tips) {
		// Each answer replaces the field's adapter, so it offers only the newest tips.
		activity.searchInput.setAdapter(new ArrayAdapter<String>(activity, R.layout.simpleinputitem, tips));
	}
}
