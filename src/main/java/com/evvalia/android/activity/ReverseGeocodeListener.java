package com.evvalia.android.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Shows the reverse-geocoded address. If the lookup fails, it falls back to a default string.
 */
final class ReverseGeocodeListener
  implements GeocodeSearch.OnGeocodeSearchListener
{
  final CopyOfgaodeMapActivity activity;
  
  ReverseGeocodeListener(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity)
  {
    this.activity = paramCopyOfgaodeMapActivity;
  }
  
  public final void onGeocodeSearched(GeocodeResult paramGeocodeResult, int paramInt) {}
  
  public final void onRegeocodeSearched(RegeocodeResult paramRegeocodeResult, int paramInt)
  {
    try
    {
      // This default string stays in use unless the result below passes every check.
      String str1 = this.activity.getString(2131362200);
      // Only result code 0 with a full, non-null address chain is accepted.
      if ((paramInt == 0) && (paramRegeocodeResult != null) && (paramRegeocodeResult.getRegeocodeAddress() != null) && (paramRegeocodeResult.getRegeocodeAddress().getFormatAddress() != null))
      {
        String str3 = paramRegeocodeResult.getRegeocodeAddress().getFormatAddress();
        String str4 = this.activity.getString(2131362234);
        // The address is joined with the suffix string.
        str1 = str3 + str4;
      }
      this.activity.addressView.setText(this.activity.getString(2131361834) + str1);
      // setWidth takes pixels.
      this.activity.addressView.setWidth(200);
    }
    catch (Exception localException) {}
  }
}
