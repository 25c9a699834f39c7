/*
 * Handler that, on any message, opens the login screen with the welcome activity's transition and
 * finishes the welcome activity, so Back does not return to it.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class WelcomeNavigateHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeNavigateHandler(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public final void handleMessage(Message message) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startWithTransition(intent);
        this.activity.finish();
    }
}
