/*
 * Runnable for the list's pull-to-refresh that repeats the user search with the current options
 * and replaces the shown rows. It leaves sortMode as it is, so a refresh asks for the same
 * pageSize times sortMode rows that the last load-more reached, without widening further.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.UserSearchOpt;
import com.evvalia.android.entity.UserSet;
import com.evvalia.android.net.api.ApiClient;

final class UserListReloadTask implements Runnable {
    final UserListRefreshListener owner;

    UserListReloadTask(UserListRefreshListener userListRefreshListener) {
        this.owner = userListRefreshListener;
    }

    public final void run() {
        ApiClient.getInstance();
        this.owner.activity.searchOpt = new UserSearchOpt();
        this.owner.activity.searchOpt.setParLoginName(GlobalConfig.getAccount());
        this.owner.activity.searchOpt.setIncludLow(true);
        this.owner.activity.searchOpt.setPageIndex(this.owner.activity.pageIndex);
        if (this.owner.activity.filterType != 1) {
            this.owner.activity.searchOpt.setUserType(this.owner.activity.filterType);
        }
        // Example: pageSize 10 with sortMode 3 requests 30 rows.
        this.owner.activity.searchOpt.setPageSize(this.owner.activity.pageSize * this.owner.activity.sortMode);
        // A failed search keeps the rows shown and the set they came from.
        UserSet result = ApiClient.searchUsers(this.owner.activity.searchOpt);
        if (result != null) {
            this.owner.activity.userSet = result;
            this.owner.activity.adapter.setUsers(this.owner.activity.userSet.getRows());
            // Unlike load-more, this doesn't call notifyDataSetChanged; setting the adapter on the
            // list again makes the list read the rows afresh.
            this.owner.activity.listView.setAdapter(this.owner.activity.adapter);
        }
        // Runs on both paths, after any list update.
        userlistActivity.stopLoadingAndNotify(this.owner.activity);
    }
}
