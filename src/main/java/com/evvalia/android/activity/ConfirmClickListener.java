/*
 * Click handler for the confirm dialog's OK button, which answers the page's pending JavaScript
 * confirm with a confirm.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
        final JsDialogChromeClient client;
        private final JsResult result;
        
        ConfirmClickListener(final JsDialogChromeClient client, final JsResult result) {
            this.client = client;
            this.result = result;
        }
        
        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            // A confirmed result makes the script's confirm() call return true and lets the page
            // continue.
            result.confirm();
        }

    }
