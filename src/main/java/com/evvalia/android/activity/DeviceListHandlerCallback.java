/*
 * Runs when the fetch task reports a loaded device list. It closes the progress dialog and binds
 * the list view to the activity's refresh listener, empty view and item click listener. It then
 * fills a new adapter with the fetched rows and shows a hint to pick a device.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;
import com.evvalia.android.view.XListView;

/**
	 * HandlerCallback.
	 */
	final class DeviceListHandlerCallback implements Handler.Callback{
		
		private final OBDDevicelistActivity activity;
		
		DeviceListHandlerCallback(final OBDDevicelistActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public boolean handleMessage(Message msg) {
			
			// The dialog is dismissed before the null check, so it closes on both branches.
			activity.progressDialog.dismiss();
			if(activity.deviceSet != null)
			{
				activity.listView = (XListView)activity.findViewById(R.id.devicelist);
				activity.listView.setListViewListener(activity.listViewListener);
				View emptyView =  activity.findViewById(R.id.device_list_empty);
				activity.listView.setEmptyView(emptyView);
				activity.listView.setOnItemClickListener(activity.itemClickListener);
				
				activity.listView.enablePullRefresh();
				
				// A fresh adapter is built on each message, which replaces any adapter set earlier
				// on the list.
				activity.listAdapter = new DeviceLocationAdapter(activity);
				activity.listAdapter.setItems(activity.deviceSet.getRows());
				
				activity.listView.setAdapter(activity.listAdapter);
				
				String title = activity.getResources().getString(R.string.select_device);
				activity.showLongToast(title);
			}
			else {
				// Without a list, only a log line is written and the list view stays unbound.
				Log.i(OBDDevicelistActivity.logTag, "Device list is null!");
			}
			
			 // Returning true tells the Handler the message is consumed, so the Handler's own
			 // handleMessage is not called.
			 return true;  
		}
		
		
	}
