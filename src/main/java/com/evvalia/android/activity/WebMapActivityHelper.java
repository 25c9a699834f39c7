package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs WebMapLoadTask's answers on the UI thread: what 0 shows obj as a toast, what 1 draws obj,
 * the track records, on the page.
 */
final class WebMapActivityHelper extends Handler {
    final WebGoogleMapActivity activity;

    private WebMapActivityHelper(WebGoogleMapActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    WebMapActivityHelper(WebGoogleMapActivity activity2, byte b) {
        this(activity2);
    }

    public final void handleMessage(Message message) {
        if (message.what == 0) {
            this.activity.showToast((String) message.obj);
        } else if (message.what == 1) {
            this.activity.drawTrack((String) message.obj);
        }
    }
}
