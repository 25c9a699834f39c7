package com.evvalia.android.activity;

import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

/**
 * Logs in again and then sends the device token. Any exception stops the remaining steps and is
 * dropped silently.
 */
final class SaveListTokenTask
  implements Runnable
{
  private Boolean registered;
  final BaseListActivity activity;
  
  SaveListTokenTask(BaseListActivity paramBaseListActivity)
  {
    this.activity = paramBaseListActivity;
  }
  
  public final void run()
  {
    try
    {
      PackageInfo localPackageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 1);
      // prepare and login run before the token call.
      ApiClient.prepare();
      this.registered = ApiClient.login(GlobalConfig.account, GlobalConfig.token);
      String str1 = ((TelephonyManager)this.activity.getSystemService("phone")).getDeviceId();
      HashMap localHashMap = new HashMap();
      // A null device id becomes "null". Format: "<deviceId>_APP_exampleco_<versionCode>".
      String str2 = String.valueOf(str1) + "_APP_exampleco_" + localPackageInfo.versionCode;
      localHashMap.put("Token", str2);
      ApiClient.call("SaveAndroidToken", localHashMap);
    }
    catch (Exception localException) {}
  }
}
