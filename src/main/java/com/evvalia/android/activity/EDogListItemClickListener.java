/*
 * Opens the map screen at the point behind a tapped row of the plain EDog list, which message 0 of
 * EDogMessageHandler fills. The map screen receives the coordinates, show_point set to true, and a
 * title made from the name, a resource string and the speed.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.entity.EDOGData;

final class EDogListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final EDogMessageHandler owner;

  EDogListItemClickListener(EDogMessageHandler handler)
  {
    super();
    owner = handler;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // All three checks must pass, so a missing or empty data set ignores the tap.
    if ((owner.activity.edogDataSet != null) && (owner.activity.edogDataSet.getRows() != null) && (owner.activity.edogDataSet.getRows().size() > 0))
    {
      // Unlike the info list, this list uses position directly as the row index, with no header
      // offset.
      EDOGData data = owner.activity.edogDataSet.getRows().get(position);
      if (data != null)
      {
        Intent intent = new Intent(owner.activity.getApplicationContext(), FaXianDitu.class);
        intent.putExtra("lat", data.getLat());
        intent.putExtra("lng", data.getLng());
        intent.putExtra("show_point", true);
        intent.putExtra("name", data.getName() + owner.activity.getString(R.string.speed_is) + data.getSpeed());
        owner.activity.startActivityWithAnim(intent);
      }
    }
  }
}
