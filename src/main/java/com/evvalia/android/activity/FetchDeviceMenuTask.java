/*
 * Fetches the selected device's detail by serial number through the GetDeviceDetial call and
 * stores it in the static currentDevice of BaseSHXDevicveDetailMenuActivity. No message is posted
 * when the call returns, so readers of currentDevice must check it themselves.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class FetchDeviceMenuTask
  implements Runnable
{
  final BaseSHXDevicveDetailMenuActivity activity;
  
  FetchDeviceMenuTask(BaseSHXDevicveDetailMenuActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    // Without a selected device no request is made and currentDevice keeps whatever value it
    // already had.
    if (GlobalConfig.deviceLocation != null)
    {
      HashMap params = new HashMap();
      params.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
      BaseSHXDevicveDetailMenuActivity.currentDevice = ApiClient.callForObject("GetDeviceDetial", params, Device.class);
    }
  }
}
