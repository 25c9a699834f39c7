/*
 * Fetches the selected device's detail by serial number through the GetDeviceDetial call, stores
 * it on the activity and reports the outcome through the activity's handler: message 0 when a
 * device came back, 1 when the result is null.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class FetchDeviceDetailTask
  implements Runnable
{
  final BaseDeviceDetailActivity activity;
  
  FetchDeviceDetailTask(BaseDeviceDetailActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    // Without a selected device no request is made and no message is sent, so the handler is never
    // told.
    if (GlobalConfig.deviceLocation != null)
    {
      HashMap params = new HashMap();
      params.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
      this.activity.device = ApiClient.fetchObject("GetDeviceDetial", params, Device.class);
      if (this.activity.device != null)
      {
        this.activity.handler.sendEmptyMessage(0);
        return;
      }
      this.activity.handler.sendEmptyMessage(1);
    }
  }
}
