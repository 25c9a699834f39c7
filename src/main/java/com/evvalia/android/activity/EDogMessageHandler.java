/*
 * Builds the EDog screen's two lists from data the fetch tasks stored on the activity. Message 0
 * shows edogDataSet in the plain list, and message 1 shows searchResult in the pullable info list;
 * any other message is ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.evvalia.android.adapter.EdogListAdapter;
import com.evvalia.android.adapter.EdogInfoAdapter;

final class EDogMessageHandler extends Handler
{
  final EDogMainActivity activity;

  EDogMessageHandler(EDogMainActivity eDogMainActivity)
  {
    super();
    activity = eDogMainActivity;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      if (activity.edogDataSet != null)
      {
        activity.listAdapter = new EdogListAdapter(activity);
        activity.listAdapter.setItems(activity.edogDataSet.getRows());
        activity.listView.setAdapter(activity.listAdapter);
        activity.listView.setOnItemClickListener(new EDogListItemClickListener(this));
      }
      break;
    case 1:
      if (activity.searchResult != null)
      {
        // Each message 1 installs a new info adapter. The refresh and load-more tasks then update
        // this adapter.
        activity.infoListView.setXListViewListener(activity.refreshListener);
        // Clears any earlier pull state before the new adapter is set.
        activity.infoListView.resetState();
        activity.infoAdapter = new EdogInfoAdapter(activity);
        activity.infoAdapter.setItems(activity.searchResult.getRows());
        activity.infoListView.setOnItemClickListener(new EDogMapItemClickListener(this));
        activity.infoListView.setAdapter(activity.infoAdapter);
      }
      break;
    default:
      break;
    }
  }
}
