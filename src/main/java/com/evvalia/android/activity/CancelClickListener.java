/*
 * Click handler for the confirm dialog's Cancel button, which answers the page's pending
 * JavaScript confirm with a cancel.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class CancelClickListener implements DialogInterface.OnClickListener {
     final JsDialogChromeClient client;
     private final JsResult result;
        
        CancelClickListener(final JsDialogChromeClient client, final JsResult result) {
            this.client = client;
            this.result = result;
        }
        
        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            // A cancelled result makes the script's confirm() call return false and lets the page
            // continue.
            result.cancel();
        }
    }
