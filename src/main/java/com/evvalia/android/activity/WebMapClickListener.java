/*
 * The click handler for the map's time popup. The start and end date views each open a WheelMain
 * picker dialog, and its OK button writes the chosen time back into that view. Any other view
 * copies both times into the activity, closes the popup and runs the time search.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.view.date.WheelMain;

final class WebMapClickListener
    implements android.view.View.OnClickListener
{

    WebMapClickListener(WebGoogleMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            // Every view except the two date fields lands here. The start view's text goes into
            // localTime and the end view's text into gpsTime before the search.
            activity.localTime = activity.localTimeView.getText().toString();
            activity.gpsTime = activity.gpsTimeView.getText().toString();
            activity.popupWindow.dismiss();
            activity.searchByTime();
            break;

        case R.id.tv_popupwindow_startdate: 
        case R.id.tv_popupwindow_enddate: 
            // A new WheelMain is made for each dialog. WheelDialogOkListener reads it through
            // activity.wheelMain, so it must be stored before the dialog shows.
            activity.wheelMain = new WheelMain(activity);
            (new AlertDialog.Builder(activity)).setTitle(R.string.mapTitle).setView(activity.wheelMain.getView()).setPositiveButton(R.string.ok, new WheelDialogOkListener(this, view)).setNegativeButton(R.string.cancel, new WheelDialogCancelListener(this)).show();
            return;
        }
    }

    final WebGoogleMapActivity activity;
}
