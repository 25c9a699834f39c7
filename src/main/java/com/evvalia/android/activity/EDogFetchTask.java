/*
 * Fetches the first 20 EDog search rows for the account into the activity's searchResult. Only
 * when a result arrives does it send message 1, so that EDogMessageHandler builds the info list.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.EDOGDDataSet;
import com.evvalia.android.entity.EDOGDataSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class EDogFetchTask
  implements Runnable
{
  final EDogMainActivity activity;

  EDogFetchTask(EDogMainActivity eDogMainActivity)
  {
	  super();
    activity = eDogMainActivity;
  }
  public final void run()
  {
    activity.params.clear();
    EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
    opt.setPageIndex(1);
    opt.setLoginname(GlobalConfig.account);
    opt.setPageSize(20);
    // The name filter is added only when GlobalConfig.currentUser is set. Otherwise the search
    // runs on the login name alone.
    if (GlobalConfig.currentUser != null)
      opt.setName(GlobalConfig.currentUser.getLoginName());
    activity.params.put("Opt", opt);
    activity.searchResult = ApiClient.callWithParam("SearchEDOGData", "Opt", opt, EDOGDDataSet.class);
    if (activity.searchResult != null)
      activity.handler.sendEmptyMessage(1);
  }
}
