/*
 * A dialog button listener that dismisses the dialog and does nothing else. It keeps a reference
 * to the detail-menu activity it was made for.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DetailMenuDismissListener implements android.content.DialogInterface.OnClickListener
{
    DetailMenuDismissListener(SHX606DevicveDetailMenuActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
