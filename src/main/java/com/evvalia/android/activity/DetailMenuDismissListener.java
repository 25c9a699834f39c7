package com.evvalia.android.activity;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses the dialog; the stored activity is never read.
 */
final class DetailMenuDismissListener implements android.content.DialogInterface.OnClickListener
{
    DetailMenuDismissListener(SHX606DevicveDetailMenuActivity shx606devicvedetailmenuactivity)
    {
        activity = shx606devicvedetailmenuactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
