/*
 * Opens the FaXianDitu screen on the point of a tapped data-list row. It passes lat, lng,
 * show_point set to true, and a label made of the name, the speed text resource and the speed.
 * Rows come from the activity's dataSet.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.R;
import com.evvalia.android.entity.EDOGData;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener
{
	final DeviceListLoadCallback outer;
	
	DeviceItemClickListener(final DeviceListLoadCallback outer)
	{
		this.outer = outer;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position counts the list's header row, so the point is row position - 1. A null or empty
		// row list ignores the click.
		if(this.outer.activity.dataSet != null &&
			this.outer.activity.dataSet.getRows() != null &&
			this.outer.activity.dataSet.getRows().size() > 0)
		{
			EDOGData edogData = this.outer.activity.dataSet.getRows().get(position - 1);
			if(edogData != null)
			{
				// The intent uses the application context and is started through the activity's
				// startActivityWithAnim.
				Intent intent = new Intent(this.outer.activity.getApplicationContext(),FaXianDitu.class);
				intent.putExtra("lat", edogData.getLat());
				intent.putExtra("lng", edogData.getLng());
				intent.putExtra("show_point", true);
				// String.valueOf turns a null name into the text "null" instead of failing.
				intent.putExtra("name", String.valueOf(edogData.getName()) + this.outer.activity.getString(R.string.text_speed) + edogData.getSpeed());
				this.outer.activity.startActivityWithAnim(intent);
			}
		}
	}
}
