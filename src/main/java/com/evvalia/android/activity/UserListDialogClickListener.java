package com.evvalia.android.activity;

import android.view.View;

import com.evvalia.android.dialog.TextInputDialog;

final class UserListDialogClickListener implements View.OnClickListener {
    final userlistActivity activity;

    UserListDialogClickListener(userlistActivity activity) {
        this.activity = activity;
    }

    /**
     * Text entered in the dialog goes to the activity's filterCallback.
     */
    public final void onClick(View view) {
        new TextInputDialog(this.activity, this.activity.filterCallback).show();
    }
}
