/*
 * Turns result codes into UI on the handler's thread: what 0 shows the fetched device detail, what
 * 1 shows the device-detail failure text, and any other code is ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

final class DeviceDetailHandler
  extends Handler
{
  final BaseDeviceDetailActivity activity;
  
  DeviceDetailHandler(BaseDeviceDetailActivity activity)
  {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      return;
    case 0: 
      BaseDeviceDetailActivity.showDeviceDetail(this.activity);
      return;
    case 1: 
      BaseDeviceDetailActivity.showMessage(this.activity, this.activity.getResourceString(R.string.device_detail_failed));
      return;
    }
  }
}
