/*
 * Handles pull gestures on the card history list, each run two seconds later on the activity's
 * handler. Load-more posts UnicomLoadMoreRunnable to widen the page, and refresh posts
 * UnicomRefreshRunnable to reload at the current width.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

final class UnicomListRefreshListener
    implements XListView.IXListViewListener
{

    UnicomListRefreshListener(UnicomHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore()
    {
        activity.handler.postDelayed(new UnicomLoadMoreRunnable(this), 2000L);
    }

    @Override
    public final void onRefresh()
    {
        activity.handler.postDelayed(new UnicomRefreshRunnable(this), 2000L);
    }

    final UnicomHistoryListActivity activity;
}
