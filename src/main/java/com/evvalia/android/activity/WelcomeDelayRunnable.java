/*
 * Runnable that blocks the thread it runs on for 2000 ms, then sends message 1 to the welcome
 * activity's handler.
 */
package com.evvalia.android.activity;

final class WelcomeDelayRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeDelayRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public final void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the message is still sent.
            e.printStackTrace();
        }
        this.activity.handler.sendEmptyMessage(1);
    }
}
