package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.entity.EDOGData;

final class EDogListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final EDogMessageHandler owner;

  EDogListItemClickListener(EDogMessageHandler paramEDogMessageHandler)
  {
    super();
    owner = paramEDogMessageHandler;
  }

  /**
   * The position is used directly as the index into edogDataSet rows. The map screen gets the
   * point's coordinates, show_point set to true, and a title built from the name, a resource
   * string and the speed.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((owner.activity.edogDataSet != null) && (owner.activity.edogDataSet.getRows() != null) && (owner.activity.edogDataSet.getRows().size() > 0))
    {
      EDOGData localEDOGData = owner.activity.edogDataSet.getRows().get(paramInt);
      if (localEDOGData != null)
      {
        Intent localIntent = new Intent(owner.activity.getApplicationContext(), FaXianDitu.class);
        localIntent.putExtra("lat", localEDOGData.getLat());
        localIntent.putExtra("lng", localEDOGData.getLng());
        localIntent.putExtra("show_point", true);
        localIntent.putExtra("name", localEDOGData.getName() + owner.activity.getString(R.string.speed_is) + localEDOGData.getSpeed());
        owner.activity.startActivityWithAnim(localIntent);
      }
    }
  }
}
