/*
 * Closes the device marker's info window when the map is tapped anywhere; the null check covers
 * taps before a marker exists, and an already hidden window is left alone.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapClickHideInfoListener
  implements AMap.OnMapClickListener
{
  final CopyOfgaodeMapActivity activity;
  
  MapClickHideInfoListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onMapClick(LatLng latLng)
  {
    if ((this.activity.deviceMarker != null) && (this.activity.deviceMarker.isInfoWindowShown())) {
      this.activity.deviceMarker.hideInfoWindow();
    }
  }
}
