/*
 * Click handler for the prompt dialog's Cancel button, which cancels the page's pending JavaScript
 * prompt.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener implements DialogInterface.OnClickListener {
        final JsDialogChromeClient client;
        private final JsPromptResult result;
        PromptCancelListener(final JsDialogChromeClient client, final JsPromptResult result) {
             this.client = client;
             this.result = result;
        }
        
         @Override
         final public void onClick(final DialogInterface dialog, final int which) {
            // A cancelled prompt makes the script's prompt() call return null.
            result.cancel();
        }
    }
