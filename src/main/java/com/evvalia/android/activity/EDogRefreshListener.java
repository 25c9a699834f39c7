/*
 * Answers the EDog info list's pull-down and pull-up gestures. It posts the refresh task or the
 * load-more task to the activity's refresh handler, each after a 2000 ms delay.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

final class EDogRefreshListener
  implements XListView.IXListViewListener
{
  final EDogMainActivity activity;

  EDogRefreshListener(EDogMainActivity eDogMainActivity)
  {
    super();
    activity = eDogMainActivity;
  }

  @Override
  public final void onRefresh()
  {
    activity.refreshHandler.postDelayed(new EDogRefreshTask(this), 2000L);
  }

  @Override
  public final void onLoadMore()
  {
    activity.refreshHandler.postDelayed(new EDogLoadMoreTask(this), 2000L);
  }
}
