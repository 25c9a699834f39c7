/*
 * Handles clicks in the playback popup: the start and end date views open a dialog with a wheel
 * date picker, and any other view reads both inputs, closes the popup and starts loading data for
 * that time range.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.view.View;

import com.evvalia.android.view.date.WheelMain;

final class DateRangeClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  DateRangeClickListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    if ((v.getId() == R.id.tv_popupwindow_startdate) || (v.getId() == R.id.tv_popupwindow_enddate))
    {
      // A new picker is built for each dialog and stored on the activity, where DatePickedListener
      // reads its time when OK is pressed.
      this.activity.wheelPicker = new WheelMain(this.activity);
      new AlertDialog.Builder(this.activity).setTitle(R.string.mapTitle).setView(this.activity.wheelPicker.getView()).setPositiveButton(R.string.ok, new DatePickedListener(this, v)).setNegativeButton(R.string.cancel, new DateCancelListener(this)).show();
      return;
    }
    // Both times are saved on the activity before the popup closes and the load starts.
    this.activity.startTime = this.activity.startTimeInput.getText().toString();
    this.activity.endTime = this.activity.endTimeInput.getText().toString();
    this.activity.playbackPopup.dismiss();
    this.activity.loadDataAsync(this.activity.startTime, this.activity.endTime);
  }
}
