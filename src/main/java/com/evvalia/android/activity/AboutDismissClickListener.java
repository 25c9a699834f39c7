/*
 * Dialog button handler for the about screen that only closes the dialog; the stored activity
 * reference isn't read here.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class AboutDismissClickListener implements DialogInterface.OnClickListener {
    final aboutActivity activity;

    AboutDismissClickListener(aboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
