// Stand-in for the AMap services SDK's RegeocodeResult: only a callback parameter type here (the app never asks for an address, so none is made).
package com.amap.api.services.geocoder;

public abstract class RegeocodeResult {
	public abstract RegeocodeAddress getRegeocodeAddress();
}
