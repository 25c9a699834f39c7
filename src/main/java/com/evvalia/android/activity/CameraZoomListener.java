package com.evvalia.android.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * Keeps zoomLevel current during camera moves as well as when they end, so readers see the zoom
 * mid-gesture.
 */
final class CameraZoomListener
  implements AMap.OnCameraChangeListener
{
  final CopyOfgaodeMapActivity activity;
  
  CameraZoomListener(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
  {
    this.activity = paramCopyOfgaodeMapActivity;
  }
  
  public final void onCameraChange(CameraPosition paramCameraPosition)
  {
    this.activity.zoomLevel = paramCameraPosition.zoom;
  }
  
  public final void onCameraChangeFinish(CameraPosition paramCameraPosition)
  {
    this.activity.zoomLevel = paramCameraPosition.zoom;
  }
}
