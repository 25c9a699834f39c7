package com.evvalia.android.activity;

import android.content.DialogInterface;

final class WheelDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    WheelDialogCancelListener(WebMapClickListener webmapclicklistener)
    {
        listener = webmapclicklistener;
    }

    /**
     * Cancel leaves both time fields unchanged; the dialog still closes on its own.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final WebMapClickListener listener;
}
