/*
 * Runnable for the list's load-more gesture that re-runs the user search with a larger page and
 * replaces the shown rows with the result. It raises the activity's sortMode by one and asks for
 * pageSize times sortMode rows from pageIndex, so each load-more widens one page instead of
 * fetching the next. The options are kept on the activity as searchOpt.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.UserSearchOpt;
import com.evvalia.android.entity.UserSet;
import com.evvalia.android.net.api.ApiClient;

final class UserListLoadMoreTask implements Runnable {
    final UserListRefreshListener owner;

    UserListLoadMoreTask(UserListRefreshListener userListRefreshListener) {
        this.owner = userListRefreshListener;
    }

    public final void run() {
        // The counter is raised before the search, so it stays raised even if the search fails.
        // Example: pageSize 10 with sortMode 1 becomes sortMode 2 and a request for 20 rows.
        this.owner.activity.sortMode = this.owner.activity.sortMode + 1;
        ApiClient.getInstance();
        this.owner.activity.searchOpt = new UserSearchOpt();
        this.owner.activity.searchOpt.setParLoginName(GlobalConfig.getAccount());
        this.owner.activity.searchOpt.setIncludLow(true);
        this.owner.activity.searchOpt.setPageIndex(this.owner.activity.pageIndex);
        // A filterType of 1 sends no user type.
        if (this.owner.activity.filterType != 1) {
            this.owner.activity.searchOpt.setUserType(this.owner.activity.filterType);
        }
        this.owner.activity.searchOpt.setPageSize(this.owner.activity.pageSize * this.owner.activity.sortMode);
        // A failed search keeps the rows shown and the set they came from.
        UserSet result = ApiClient.searchUsers(this.owner.activity.searchOpt);
        if (result != null) {
            this.owner.activity.userSet = result;
            this.owner.activity.adapter.setUsers(this.owner.activity.userSet.getRows());
            this.owner.activity.adapter.notifyDataSetChanged();
            this.owner.activity.listView.setAdapter(this.owner.activity.adapter);
        }
        // Runs on both paths, after any list update.
        userlistActivity.stopLoadingAndNotify(this.owner.activity);
    }
}
