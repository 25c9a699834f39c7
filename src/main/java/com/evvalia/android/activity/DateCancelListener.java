/*
 * Cancel handler for the date picker dialog that does nothing; the AlertDialog closes itself and
 * both time fields stay unchanged.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class DateCancelListener
  implements DialogInterface.OnClickListener
{
  final DateRangeClickListener parent;
  
  DateCancelListener(DateRangeClickListener listener)
  {
    this.parent = listener;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}
