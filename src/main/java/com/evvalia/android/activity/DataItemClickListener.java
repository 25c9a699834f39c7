/*
 * Opens the map screen for a tapped data row. The row is looked up in the activity's current data
 * set through the callback that installed this listener, and its coordinates and a label are
 * passed as intent extras.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evvalia.android.R;
import com.evvalia.android.entity.EDOGData;

final class DataItemClickListener implements OnItemClickListener {
	final DataLoadedCallback outer;
	DataItemClickListener(final DataLoadedCallback callback) {
		super();
		outer = callback;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		final EDOGData item;
		// Guards against a null or empty row list. The first row is the list's pull-refresh header,
		// so the row index is position - 1.
		if (outer.activity.dataSet!=null && outer.activity.dataSet.getRows()!=null && outer.activity.dataSet.getRows().size()>0) {
			item = outer.activity.dataSet.getRows().get(position - 1);
			// A null entry at that index ends the tap with nothing opened.
			if (item==null) return;
			Intent intent = new Intent(outer.activity.getApplicationContext(),
					FaXianDitu.class);
			intent.putExtra("lat", item.getLat());
			intent.putExtra("lng", item.getLng());
			intent.putExtra("show_point", true);
			// The label runs the name, a localised speed text and the speed together with no
			// spaces added, e.g. a name, that text and 60 joined end to end.
			intent.putExtra("name", item.getName() + outer.activity.getString(R.string.speed_is)
					+ item.getSpeed());
			outer.activity.startActivityWithAnim(intent);
		}
	}

}
