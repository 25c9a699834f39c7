/*
 * Sends SheFang or CheFang for the selected device, choosing by the clicked button, with the
 * serial number and fixed Type and width values of "0". The SheFang button also draws a circle at
 * the device's offset position, sized from the device's GF_Width. Any other button redraws the
 * device instead.
 */
package com.evvalia.android.activity;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class ModeClickListener
  implements View.OnClickListener
{
  final CopyOfgaodeMapActivity activity;
  /**
   * Circle radius in the units drawCircle takes; starts at 500, is replaced by GF_Width whenever a
   * device is loaded, and keeps the last value afterwards.
   */
  int radius;
  
  ModeClickListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
    this.radius = 500;
  }
  
  public final void onClick(View view)
  {
    HashMap params = new HashMap();
    // Without a selected device no call is made and the map is left as it is.
    if (GlobalConfig.deviceLocation == null) {
      return;
    }
    params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
    params.put("Type", "0");
    params.put("width", "0");
    // deviceMarker must already exist here, since it is read without a null check.
    if (this.activity.deviceMarker.isInfoWindowShown()) {
      this.activity.deviceMarker.hideInfoWindow();
    }
    String method;
    if (view.getId() == R.id.btn_mode_shefang)
    {
      method = "SheFang";
      LatLng center = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(), GlobalConfig.deviceLocation.getOffsetLng());
      if (this.activity.device != null) {
        this.radius = this.activity.device.getGF_Width();
      }
      this.activity.drawCircle(center, this.radius);
    }
    else
    {
      method = "CheFang";
      this.activity.redrawDevice();
    }
    ApiClient.call(method, params);
  }
}
