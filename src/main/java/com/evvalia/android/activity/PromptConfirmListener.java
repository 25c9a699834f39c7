/*
 * Click handler for the prompt dialog's OK button, which answers the page's pending JavaScript
 * prompt with the text from the input field.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptConfirmListener implements DialogInterface.OnClickListener {
        final JsDialogChromeClient client;
        private final JsPromptResult result;
        private final EditText      input;
        PromptConfirmListener(final JsDialogChromeClient client, final JsPromptResult result, final EditText input) {
            this.client = client;
            this.result = result;
            this.input = input;
        }
        
         @Override
         final public void onClick(final DialogInterface dialog, final int which) {
            // The text is read at click time, so all edits count; an empty field gives the script
            // an empty string, not null.
            result.confirm(input.getText().toString());
        }
    }
