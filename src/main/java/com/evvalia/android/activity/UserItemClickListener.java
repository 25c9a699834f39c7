/*
 * Item click listener for the user list: it makes the clicked user the global current user, sets
 * the global session key to that user's login name, and opens the account screen.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.User;

final class UserItemClickListener implements AdapterView.OnItemClickListener {
    final UserListHandler owner;

    UserItemClickListener(UserListHandler userListHandler) {
        this.owner = userListHandler;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is shifted by one, so list position 1 maps to row 0 of the rows shown.
        GlobalConfig.currentUser = (User) this.owner.activity.adapter.getItem(position - 1);
        // The account screen's load task reads this session key, so it must be set before that
        // activity starts.
        GlobalConfig.setSessionKey(GlobalConfig.currentUser.getLoginName());
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), account.class);
        this.owner.activity.startActivityWithAnim(intent);
    }
}
