/*
 * A pull gesture listener for the SHX913 list. It defers each gesture by two seconds on the
 * activity's handler. Load-more posts DelayedRefreshRunnable and refresh posts
 * DelayedLoadRunnable, and both reread the same full list.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

final class OdbRefreshListener
    implements XListView.IXListViewListener
{

    OdbRefreshListener(SHX913SHX913ODBActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore()
    {
        activity.handler.postDelayed(new DelayedRefreshRunnable(this), 2000L);
    }

    @Override
    public final void onRefresh()
    {
        activity.handler.postDelayed(new DelayedLoadRunnable(this), 2000L);
    }
    final SHX913SHX913ODBActivity activity;
}
