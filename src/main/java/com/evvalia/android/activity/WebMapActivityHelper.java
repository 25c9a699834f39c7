package com.evvalia.android.activity;

final class WebMapActivityHelper {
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
}
