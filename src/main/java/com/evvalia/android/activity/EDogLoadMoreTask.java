/*
 * Loads more EDog rows on a pull-up. The whole larger result replaces the info adapter's rows, and
 * the activity is told the load finished.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class EDogLoadMoreTask
  implements Runnable
{
  final EDogRefreshListener owner;

  EDogLoadMoreTask(EDogRefreshListener eDogRefreshListener)
  {
    super();
    owner = eDogRefreshListener;
  }

  /**
   * Asks from the first row for the rows shown so far plus 20 more. Params is cleared first so
   * keys from an earlier search are dropped.
   */
  public final void run()
  {
    owner.activity.params.clear();
    EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
    opt.setPageIndex(1);
    // With 20 rows shown, the request asks page 1 for 40 rows.
    opt.setPageSize(owner.activity.infoAdapter.getCount() + 20);
    opt.setLoginname(GlobalConfig.account);
    if (GlobalConfig.currentUser != null)
      opt.setName(GlobalConfig.currentUser.getLoginName());
    owner.activity.params.put("Opt", opt);
    owner.activity.searchResult = ApiClient.callWithParam("SearchEDOGData", "Opt", opt, EDOGDDataSet.class);
    if (owner.activity.searchResult != null)
    {
      owner.activity.infoAdapter.setItems(owner.activity.searchResult.getRows());
      owner.activity.infoListView.setAdapter(owner.activity.infoAdapter);
    }
    // This block runs only when the plain list's data from message 0 also exists. It sets the same
    // rows again and notifies the adapter.
    if (owner.activity.edogDataSet != null && owner.activity.searchResult != null)
    {
      owner.activity.infoAdapter.setItems(owner.activity.searchResult.getRows());
      owner.activity.infoAdapter.notifyDataSetChanged();
      owner.activity.infoListView.setAdapter(owner.activity.infoAdapter);
      owner.activity.searchResult.getRows();
    }
    // Runs whether or not the request returned anything.
    owner.activity.onLoadFinished();
  }
}
