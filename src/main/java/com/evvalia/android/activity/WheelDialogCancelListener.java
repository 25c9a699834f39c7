/*
 * The cancel button of the date-wheel dialog. onClick does nothing, so the date views keep their
 * text while the dialog closes.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class WheelDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    WheelDialogCancelListener(WebMapClickListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }

    final WebMapClickListener listener;
}
