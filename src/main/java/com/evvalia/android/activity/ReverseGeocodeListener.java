/*
 * Shows the reverse-geocoded address in the activity's address view, prefixed with the
 * request-address label; forward geocode results are ignored.
 */
package com.evvalia.android.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

final class ReverseGeocodeListener
  implements GeocodeSearch.OnGeocodeSearchListener
{
  final CopyOfgaodeMapActivity activity;
  
  ReverseGeocodeListener(CopyOfgaodeMapActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onGeocodeSearched(GeocodeResult result, int rCode) {}
  
  public final void onRegeocodeSearched(RegeocodeResult result, int rCode)
  {
    try
    {
      String address = this.activity.getString(R.string.unknown_address);
      // An rCode other than 0 or any missing part of the result leaves the unknown-address text;
      // on success the formatted address gets the nearby suffix, so the view reads label, address,
      // suffix.
      if ((rCode == 0) && (result != null) && (result.getRegeocodeAddress() != null) && (result.getRegeocodeAddress().getFormatAddress() != null))
      {
        address = result.getRegeocodeAddress().getFormatAddress() + this.activity.getString(R.string.nearby_suffix);
      }
      this.activity.addressView.setText(this.activity.getString(R.string.request_address) + address);
      // setWidth takes pixels, so the view is 200 pixels wide whatever the screen density.
      this.activity.addressView.setWidth(200);
    }
    catch (Exception e) {}
  }
}
