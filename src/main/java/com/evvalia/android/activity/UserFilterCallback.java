/*
 * Callback that filters the loaded users by the entered text. It keeps the users whose username
 * contains the text (case-sensitive) and shows them through the activity's adapter.
 */
package com.evvalia.android.activity;

import com.evvalia.andriod.common.StringCallback;
import com.evvalia.android.entity.User;

import java.util.ArrayList;
import java.util.List;

final class UserFilterCallback implements StringCallback {
    final userlistActivity activity;
    /**
     * One hit list is reused across searches, and the adapter is given this same list object.
     */
    public List<User> filteredUsers = new ArrayList();

    UserFilterCallback(userlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        // With no loaded users, the adapter keeps showing what it had.
        if (this.activity.userSet != null && this.activity.userSet.getRows() != null && this.activity.userSet.getRows().size() > 0) {
            // Each search starts from no hits, so an earlier search's users don't stay.
            this.filteredUsers.clear();
            for (User user : this.activity.userSet.getRows()) {
                // This is a plain contains check, so an empty text matches every user.
                if (user.getUsername().contains(str)) {
                    this.filteredUsers.add(user);
                }
            }
            this.activity.adapter.setUsers(this.filteredUsers);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
