/*
 * Key listener for the JavaScript confirm dialog, which logs each key press with its key code and
 * event and then consumes it.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class ConfirmKeyListener implements DialogInterface.OnKeyListener {

        final JsDialogChromeClient client;

        ConfirmKeyListener(final JsDialogChromeClient client) {
            this.client = client;
        }

        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
            // Returning true swallows every key, Back included, so Back does not cancel this
            // dialog.
            return true;
        }
        
    }
