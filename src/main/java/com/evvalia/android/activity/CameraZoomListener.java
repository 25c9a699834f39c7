/*
 * Keeps the activity's zoomLevel equal to the camera zoom, updating it on every camera change and
 * again when the move finishes, so the value stays current even mid-gesture.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class CameraZoomListener
  implements AMap.OnCameraChangeListener
{
  final CopyOfgaodeMapActivity activity;
  
  CameraZoomListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onCameraChange(CameraPosition position)
  {
    this.activity.zoomLevel = position.zoom;
  }
  
  public final void onCameraChangeFinish(CameraPosition position)
  {
    this.activity.zoomLevel = position.zoom;
  }
}
