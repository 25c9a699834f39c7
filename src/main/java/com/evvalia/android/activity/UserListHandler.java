/*
 * Handler that builds the user list once the load task has stored userSet on the activity. It
 * closes the progress dialog, finds the list view, sets its empty view and refresh listener, and
 * shows the rows through a new UserListAdapter. The listView and adapter it creates are stored on
 * the activity, where the reload, load-more and filter code later use them.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.adapter.UserListAdapter;
import com.evvalia.android.view.XListView;

final class UserListHandler extends Handler {
    final userlistActivity activity;

    UserListHandler(userlistActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // With no user set, nothing is built, and listView and adapter keep their earlier values.
        if (this.activity.userSet != null) {
            this.activity.listView = (XListView) this.activity.findViewById(R.id.fv_user_list);
            View emptyView = this.activity.findViewById(R.id.empty_userlist);
            this.activity.listView.setEmptyView(emptyView);
            this.activity.listView.setXListViewListener(this.activity.listViewListener);
            this.activity.listView.setup();
            this.activity.adapter = new UserListAdapter(this.activity);
            this.activity.adapter.setUsers(this.activity.userSet.getRows());
            this.activity.listView.setAdapter(this.activity.adapter);
            // Clicks read the rows the adapter shows at click time.
            this.activity.listView.setOnItemClickListener(new UserItemClickListener(this));
        }
        // The list setup runs before the base handler is called.
        super.handleMessage(message);
    }
}
