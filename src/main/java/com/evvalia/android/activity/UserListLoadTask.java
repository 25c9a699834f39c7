/*
 * Runnable that loads the user list's first page. It searches users under the logged-in account
 * with the activity's filterType, pageIndex and pageSize, and stores the result in the activity's
 * userSet. Only a non-null result signals updateHandler; a failed search sends nothing.
 */
package com.evvalia.android.activity;

import android.os.Message;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.UserSearchOpt;
import com.evvalia.android.net.api.ApiClient;

final class UserListLoadTask implements Runnable {
    final userlistActivity activity;

    UserListLoadTask(userlistActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ApiClient.getInstance();
        UserSearchOpt userSearchOpt = new UserSearchOpt();
        userSearchOpt.setParLoginName(GlobalConfig.getAccount());
        userSearchOpt.setIncludLow(true);
        // A filterType of 1 leaves the user type unset.
        if (this.activity.filterType != 1) {
            userSearchOpt.setUserType(this.activity.filterType);
        }
        userSearchOpt.setPageIndex(this.activity.pageIndex);
        userSearchOpt.setPageSize(this.activity.pageSize);
        this.activity.userSet = ApiClient.searchUsers(userSearchOpt);
        if (this.activity.userSet != null) {
            this.activity.updateHandler.sendMessage(new Message());
        }
    }
}
