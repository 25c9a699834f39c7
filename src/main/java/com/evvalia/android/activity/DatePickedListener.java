/*
 * Handles OK on the date picker dialog by copying the wheel picker's time into the input that was
 * tapped to open it, start or end, using the view captured at construction.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;
import android.view.View;

final class DatePickedListener
  implements DialogInterface.OnClickListener
{
  final DateRangeClickListener parent;
  private final View clickedView;
  
  DatePickedListener(DateRangeClickListener listener, View view)
  {
    this.parent = listener;
    this.clickedView = view;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // The captured view's id selects the field; a view with any other id leaves both fields
    // unchanged.
    if (this.clickedView.getId() == R.id.tv_popupwindow_startdate)
    {
      this.parent.activity.startTimeInput.setText(this.parent.activity.wheelPicker.getTime());
      return;
    }
    if (this.clickedView.getId() == R.id.tv_popupwindow_enddate)
    {
      this.parent.activity.endTimeInput.setText(this.parent.activity.wheelPicker.getTime());
      return;
    }
  }
}
