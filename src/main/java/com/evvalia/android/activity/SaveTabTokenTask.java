/*
 * Re-logs in with the stored account and token for a tab activity, then sends SaveAndroidToken
 * carrying a token made of the device id, a fixed middle part and the app's version code. Any
 * exception, such as the package lookup failing, stops the task with nothing reported and skips
 * the rest.
 */
package com.evvalia.android.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class SaveTabTokenTask
  implements Runnable
{
  private Boolean registered;
  final BaseTabActivity activity;
  
  SaveTabTokenTask(BaseTabActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    try
    {
      PackageInfo info = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), PackageManager.GET_ACTIVITIES);
      ApiClient.prepare();
      this.registered = ApiClient.login(GlobalConfig.account, GlobalConfig.token);
      String deviceId = ((TelephonyManager)this.activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
      HashMap params = new HashMap();
      // Device id 12345 with version code 7 yields 12345, the fixed middle part, then 7;
      // String.valueOf renders a null id as null.
      String token = String.valueOf(deviceId) + "_APP_exampleco_" + info.versionCode;
      params.put("Token", token);
      ApiClient.call("SaveAndroidToken", params);
    }
    catch (Exception e) {}
  }
}
