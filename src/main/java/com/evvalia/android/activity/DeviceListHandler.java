/*
 * Runs on the activity's message handler after DeviceListLoadRunnable sends its message. It closes
 * the progress dialog. If responses were loaded, it sets up the XListView with its empty view, its
 * refresh listener and a new ResponseListAdapter. It reads activity.responses and ignores the
 * message, which carries nothing.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evvalia.android.adapter.ResponseListAdapter;
import com.evvalia.android.view.XListView;

final class DeviceListHandler
    implements Handler.Callback
{

    DeviceListHandler(SHX913SHX913ODBActivity activity)
    {
        this.activity = activity;
    }

    public final boolean handleMessage(Message message)
    {
        // The dialog is dismissed first, so it closes on both success and failure.
        activity.progressDialog.dismiss();
        if(activity.responses != null)
        {
            activity.listView = (XListView)activity.findViewById(R.id.devicelist);
            activity.listView.setEmptyView(activity.findViewById(R.id.device_list_empty));
            activity.listView.setXListViewListener(activity.refreshListener);
            activity.listView.setup();
            // This adapter instance is kept in activity.adapter, and the refresh and load-more
            // runnables later reuse it.
            activity.adapter = new ResponseListAdapter(activity);
            activity.adapter.setItems(activity.responses);
            activity.listView.setAdapter(activity.adapter);
            activity.showLongToast(activity.getResources().getString(R.string.select_device));
        } else
        {
            // On failure a toast and a log line are the only effects, and no list is set up.
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_failed, Toast.LENGTH_LONG).show();
            Log.i(SHX913SHX913ODBActivity.TAG, "Device list is null!");
        }
        // Returning true marks the message as handled.
        return true;
    }

    final SHX913SHX913ODBActivity activity;
}
