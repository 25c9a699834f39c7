/*
 * A dialog button listener that only dismisses the dialog it was clicked in, whatever the button
 * index.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class CloseDialogListener implements android.content.DialogInterface.OnClickListener
{
    CloseDialogListener(SHX606DevicveDetailMenuActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i)
    {
        // The activity passed to the constructor is kept but not needed to close the dialog.
        dialog.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
