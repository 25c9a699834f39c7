/*
 * Reloads the EDog info list after a pull-down. It fetches only the first 20 rows again, so rows
 * added by earlier load-mores drop out of the list.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class EDogRefreshTask
  implements Runnable
{
  final EDogRefreshListener owner;

  EDogRefreshTask(EDogRefreshListener eDogRefreshListener)
  {
    super();
    owner = eDogRefreshListener;
  }

  public final void run()
  {
    owner.activity.params.clear();
    EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
    opt.setLoginname(GlobalConfig.account);
    opt.setPageIndex(1);
    opt.setPageSize(20);
    if (GlobalConfig.currentUser != null)
      opt.setName(GlobalConfig.currentUser.getLoginName());
    owner.activity.params.put("Opt", opt);
    owner.activity.searchResult = ApiClient.callWithParam("SearchEDOGData", "Opt", opt, EDOGDDataSet.class);
    // A null result keeps the old rows. onLoadFinished runs either way, so the pull state always
    // ends.
    if (owner.activity.searchResult != null)
    {
      owner.activity.infoAdapter.setItems(owner.activity.searchResult.getRows());
      owner.activity.infoListView.setAdapter(owner.activity.infoAdapter);
    }
    owner.activity.onLoadFinished();
  }
}
