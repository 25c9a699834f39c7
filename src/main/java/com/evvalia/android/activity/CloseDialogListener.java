package com.evvalia.android.activity;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the activity passed in is stored but not used here.
 */
final class CloseDialogListener implements android.content.DialogInterface.OnClickListener
{
    CloseDialogListener(SHX606DevicveDetailMenuActivity shx606devicvedetailmenuactivity)
    {
        activity = shx606devicvedetailmenuactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final SHX606DevicveDetailMenuActivity activity;
}
