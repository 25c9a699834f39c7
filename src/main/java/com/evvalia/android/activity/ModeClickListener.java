package com.evvalia.android.activity;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

/**
 * Sends the SheFang or CheFang command for the current device. The fence radius starts at 500 and
 * persists across clicks.
 */
final class ModeClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  int radius;
  
  ModeClickListener(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
  {
    this.activity = paramCopyOfgaodeMapActivity;
    this.radius = 500;
  }
  
  public final void onClick(View paramView)
  {
    HashMap localHashMap = new HashMap();
    if (GlobalConfig.deviceLocation == null) {
      return;
    }
    localHashMap.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
    localHashMap.put("Type", "0");
    localHashMap.put("width", "0");
    // deviceMarker must be set before this listener can fire.
    if (this.activity.deviceMarker.isInfoWindowShown()) {
      this.activity.deviceMarker.hideInfoWindow();
    }
    String str1;
    // Only this view id arms the device; any other view disarms it.
    if (paramView.getId() == R.id.btn_mode_shefang)
    {
      str1 = "SheFang";
      LatLng localLatLng = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(), GlobalConfig.deviceLocation.getOffsetLng());
      if (this.activity.device != null) {
        // The device's own fence width replaces the radius and stays for later clicks.
        this.radius = this.activity.device.getGF_Width();
      }
      this.activity.drawCircle(localLatLng, this.radius);
    }
    else
    {
      str1 = "CheFang";
      this.activity.redrawDevice();
    }
    // Both commands send the same parameters; only the method name differs.
    ApiClient.call(str1, localHashMap);
  }
}
