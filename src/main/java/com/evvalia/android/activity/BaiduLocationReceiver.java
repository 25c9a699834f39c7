/*
 * Copies each location fix from the Baidu location client into the activity's shared locationData,
 * feeds it to the my-location overlay, publishes it as the static myLocation point and redraws the
 * map. The map recentres on the fix and afterLocate runs only when following is on or no fix has
 * arrived yet.
 */
package com.evvalia.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class BaiduLocationReceiver
  implements BDLocationListener
{
  final App_MyLocationBaidu activity;
  
  public BaiduLocationReceiver(App_MyLocationBaidu activity)
  {
    this.activity = activity;
  }
  
  public final void onReceiveLocation(BDLocation location)
  {
    // A null fix changes nothing, including firstLocate, so the next real fix still counts as the
    // first.
    if (location == null) {
      return;
    }
    this.activity.locationData.latitude = location.getLatitude();
    this.activity.locationData.longitude = location.getLongitude();
    this.activity.locationData.accuracy = location.getRadius();
    this.activity.locationData.direction = location.getDerect();
    this.activity.myLocationOverlay.setData(this.activity.locationData);
    // GeoPoint takes integer degrees times one million, so a latitude of 31.2304 becomes 31230400;
    // the cast truncates rather than rounds.
    App_MyLocationBaidu.myLocation = new GeoPoint((int)(1000000.0D * this.activity.locationData.latitude), (int)(1000000.0D * this.activity.locationData.longitude));
    this.activity.mapView.refresh();
    if ((this.activity.followLocation) || (this.activity.firstLocate))
    {
      this.activity.mapView.getController().animateTo(new GeoPoint((int)(1000000.0D * this.activity.locationData.latitude), (int)(1000000.0D * this.activity.locationData.longitude)));
      this.activity.afterLocate();
    }
    // Cleared only after the check above, so the first non-null fix always recentres and later
    // ones recentre only while followLocation is set.
    this.activity.firstLocate = false;
  }
  
  /**
   * POI callbacks are ignored.
   */
  public final void onReceivePoi(BDLocation location) {}
}
