/*
 * Handles a message once the data fetch is done. With a data set, it wires the list view to its
 * empty view, refresh listener, item click listener and a new EdogInfoAdapter filled with the
 * rows, then shows drs_02002. Without one, it shows drs_20008 and logs.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evvalia.android.R;
import com.evvalia.android.adapter.EdogInfoAdapter;
import com.evvalia.android.view.XListView;

final class DeviceListLoadCallback implements Handler.Callback
{
	final DRS_DataListActivity activity;
	
	DeviceListLoadCallback(final DRS_DataListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean handleMessage(Message message)
	{
		if(this.activity.dataSet != null)
		{
    		// The list view and adapter are looked up and rebuilt for each message, replacing any
    		// earlier adapter.
    		this.activity.listView = (XListView) this.activity.findViewById(R.id.drs_activity_data_list);
    		final View emptyView = this.activity.findViewById(R.id.drs_view_data_empty);
    		this.activity.listView.setEmptyView(emptyView);
    		this.activity.listView.setXListViewListener(this.activity.listListener);
    		this.activity.listView.setup();
    		this.activity.adapter = new EdogInfoAdapter(this.activity);
    		this.activity.adapter.setItems(this.activity.dataSet.getRows());
    		///////////////////////////////显示设备信息/////////////////////////
    		this.activity.listView.setOnItemClickListener(new DeviceItemClickListener(this));
    		this.activity.listView.setAdapter(this.activity.adapter);
    		this.activity.showTip(this.activity.getResources().getString(R.string.drs_02002));
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), R.string.drs_20008, Toast.LENGTH_LONG).show();
			Log.i(DRS_DataListActivity.TAG, "Device list is null!");
		}
		// Returning true marks the message as handled, so the Handler's own handleMessage is not
		// called.
		return true;
	}
}
