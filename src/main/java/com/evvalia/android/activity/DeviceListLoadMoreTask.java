/*
 * Loads more devices on a pull-up. It asks again from the same page index, for a page that is one
 * page size larger, and replaces all adapter rows with the result. pageCount is shared with the
 * refresh task, so a later pull-down reloads every row paged in so far.
 */
package com.evvalia.android.activity;

import android.widget.Toast;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

final class DeviceListLoadMoreTask
  implements Runnable
{
  final DeviceListRefreshListener owner;

  DeviceListLoadMoreTask(DeviceListRefreshListener listener) {
		this.owner = listener;
}

  public final void run()
  {
    // pageCount grows before the request and stays grown if the request fails. With pageSize 20
    // and pageCount 1, it becomes 2 and the request asks for 40 rows.
    this.owner.activity.pageCount = this.owner.activity.pageCount + 1;
    // The rows shown before the larger request, to tell whether it brought any new ones.
    this.owner.activity.lastCount = this.owner.activity.adapter.getCount();
    ApiClient.prepare();
    this.owner.activity.searchOpt = new DeviceSearchOpt();
    this.owner.activity.searchOpt.setLoginName(GlobalConfig.getAccount());
    this.owner.activity.searchOpt.setIncludLow(true);
    this.owner.activity.searchOpt.setPageIndex(this.owner.activity.pageIndex);
    this.owner.activity.searchOpt.setPageSize(this.owner.activity.pageSize * this.owner.activity.pageCount);
    this.owner.activity.deviceSet = ApiClient.requestWithParam("GetDeviceList", "Opt", this.owner.activity.searchOpt, MobileDevicAndLocationSet.class);
    if (this.owner.activity.deviceSet != null)
    {
      this.owner.activity.adapter.setItems(this.owner.activity.deviceSet.getRows());
      this.owner.activity.adapter.notifyDataSetChanged();
      this.owner.activity.listView.setAdapter(this.owner.activity.adapter);
      // A larger request that returns only as many rows as were already shown means no more exist.
      // For example, 37 shown and 37 returned shows the toast.
      if ((this.owner.activity.deviceSet.getRows() != null) && (this.owner.activity.lastCount == this.owner.activity.deviceSet.getRows().size()))
      {
        Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getResources().getString(R.string.load_over_items), Toast.LENGTH_LONG).show();
      }
    }
    // Runs on both paths, including a failed request.
    owner.activity.onLoadFinished();
  }
}
