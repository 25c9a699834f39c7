package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.entity.EDOGData;

final class EDogMapItemClickListener
  implements AdapterView.OnItemClickListener
{
  final EDogMessageHandler owner;

  EDogMapItemClickListener(EDogMessageHandler handler)
  {
    super();
    owner = handler;
  }

  /**
   * The info list's first row is its pull-refresh header, so the row index is position - 1. The map
   * screen gets the point's coordinates, show_point set to true, and a title built from the name, a
   * resource string and the speed.
   */
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if ((owner.activity.searchResult != null) && (owner.activity.searchResult.getRows() != null) && (owner.activity.searchResult.getRows().size() > 0))
    {
      EDOGData data = owner.activity.searchResult.getRows().get(position - 1);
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
