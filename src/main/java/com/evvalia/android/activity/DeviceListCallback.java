/*
 * Runs when the device list fetch sends its empty message, and always closes the progress dialog
 * first. If the fetch stored a result in the activity's deviceSet, the list view gets its refresh
 * and click listeners and a new adapter over the fetched rows.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.view.XListView;

final class DeviceListCallback implements Handler.Callback
{
	final DevicelistActivity activity;
	
	DeviceListCallback(DevicelistActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	public final boolean handleMessage(Message message)
	{
	    boolean result = true;
	    //关闭进度框
	    activity.progressDialog.dismiss();
	    // A null deviceSet means the request failed: the dialog still closes, but no adapter or
	    // listeners are set.
	    if(activity.deviceSet!=null)
	    {
	    	activity.listView=(XListView)activity.findViewById(R.id.devices_ListView);
	    	activity.listView.setXListViewListener(activity.listListener);
	    	// The list container is shown instead of the list while the adapter holds no rows.
	    	activity.listView.setEmptyView(activity.findViewById(R.id.listContainer));
	    	activity.listView.setOnItemClickListener(activity.itemClickListener);
	    	activity.listView.resetState();
	    	activity.adapter=new DeviceLocationAdapter(activity);
	    	activity.adapter.setItems(activity.deviceSet.getRows());
	    	activity.listView.setAdapter(activity.adapter);
	    	activity.showTip(activity.getResources().getString(R.string.select_device));
	    }
	    else
	    {
	    	Log.i(DevicelistActivity.TAG, "Device list is null!");
	    }
	    return result;
	}
}
