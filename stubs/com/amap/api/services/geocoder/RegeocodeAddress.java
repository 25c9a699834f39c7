// Stand-in for the AMap services SDK's RegeocodeAddress: the address a RegeocodeResult holds (none is made here).
package com.amap.api.services.geocoder;

public abstract class RegeocodeAddress {
	public abstract String getFormatAddress();
}
