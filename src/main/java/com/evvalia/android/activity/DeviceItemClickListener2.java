/*
 * Opens a detail menu screen for a tapped row of the device list. The tapped row is stored in
 * GlobalConfig.deviceLocation, which later screens and tasks read; LoadCarTypeTask and
 * SendVoiceCommandTask both use its serial number. The row's device type id picks which screen
 * class starts.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.config.GlobalConfig;

final class DeviceItemClickListener2
  implements AdapterView.OnItemClickListener
{
  /**
   * Supplies the loaded rows in deviceSet and starts the chosen screen.
   */
  final DevicelistActivity activity;

  DeviceItemClickListener2(DevicelistActivity activity) {
		this.activity = activity;
}

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The list's header row takes position 0, so data row n is at position n + 1; tapping position
    // 1 selects row 0. The global is written before the null check, so a null row also replaces
    // the earlier selection and nothing opens.
    GlobalConfig.deviceLocation = activity.deviceSet.getRows().get(position-1);
    if (GlobalConfig.deviceLocation != null)
    {
      Intent intent = null;
      // Ids 3, 6, 8, 9 and 10 open the SHX008 screen, 4 and 16 the SHX006 screen, 7 the SHX201
      // screen, 2 the SHX007 screen and 13 the SHX606 screen. Every other id, listed or not, opens
      // the base screen.
      switch (GlobalConfig.deviceLocation.getDeviceTypeID())
      {
      default:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 7:
        intent = new Intent(this.activity, SHX201DevicveDetailMenuActivity1.class);
        break;
      case 5:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 1:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 3:
        intent = new Intent(this.activity, SHX008DevicveDetailMenuActivity1.class);
        break;
      case 11:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 6:
        intent = new Intent(this.activity, SHX008DevicveDetailMenuActivity1.class);
        break;
      case 4:
        intent = new Intent(this.activity, SHX006DevicveDetailMenuActivity1.class);
        break;
      case 2:
        intent = new Intent(this.activity, SHX007DevicveDetailMenuActivity2.class);
        break;
      case 17:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 10:
        intent = new Intent(this.activity, SHX008DevicveDetailMenuActivity1.class);
        break;
      case 9:
        intent = new Intent(this.activity, SHX008DevicveDetailMenuActivity1.class);
        break;
      case 8:
        intent = new Intent(this.activity, SHX008DevicveDetailMenuActivity1.class);
        break;
      case 16:
        intent = new Intent(this.activity, SHX006DevicveDetailMenuActivity1.class);
        break;
      case 14:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 13:
        intent = new Intent(this.activity, SHX606DevicveDetailMenuActivity.class);
        break;
      case 18:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      case 15:
        intent = new Intent(this.activity, BaseSHXDevicveDetailMenuActivity.class);
        break;
      }
      // intent is never null here, because the default branch covers every id.
      this.activity.startActivityWithAnim(intent);
    }
  }
}
