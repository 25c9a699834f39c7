/*
 * The OK button of the date-wheel dialog. It writes wheelMain's current time into the date view
 * that opened the dialog, chosen by that view's id.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.view.View;

final class WheelDialogOkListener
    implements android.content.DialogInterface.OnClickListener
{

    WheelDialogOkListener(WebMapClickListener listener, View view)
    {
        this.listener = listener;
        this.view = view;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The start field fills localTimeView and the end field fills gpsTimeView, and
        // WebMapClickListener later copies these into localTime and gpsTime. Any other id changes
        // nothing.
        if(view.getId() == R.id.tv_popupwindow_startdate)
            listener.activity.localTimeView.setText(listener.activity.wheelMain.getTime());
        else
        if(view.getId() == R.id.tv_popupwindow_enddate)
            listener.activity.gpsTimeView.setText(listener.activity.wheelMain.getTime());
    }

    final WebMapClickListener listener;
    private final View view;
}
