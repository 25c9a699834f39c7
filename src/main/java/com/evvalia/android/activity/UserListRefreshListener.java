/*
 * Pull-to-refresh listener for the user list that posts a reload task or a load-more task on the
 * activity's handler; each task runs after a 2000 ms delay.
 */
package com.evvalia.android.activity;

import com.evvalia.android.view.XListView;

final class UserListRefreshListener implements XListView.IXListViewListener {
    final userlistActivity activity;

    UserListRefreshListener(userlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.handler.postDelayed(new UserListReloadTask(this), 2000);
    }

    @Override
    public final void onLoadMore() {
        this.activity.handler.postDelayed(new UserListLoadMoreTask(this), 2000);
    }
}
