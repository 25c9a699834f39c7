package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Runs when the confirm or prompt dialog is cancelled rather than answered, so the page's
 * confirm() returns false and prompt() null.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
      final JsDialogChromeClient client;
      private final JsResult result;
        
        DialogCancelListener(final JsDialogChromeClient client, final JsResult result) {
             this.client = client;
             this.result = result;
        }
        @Override
        public final void onCancel(final DialogInterface dialog) {
            result.cancel();
        }
    }
