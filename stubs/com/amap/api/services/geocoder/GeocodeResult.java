// Stand-in for the AMap services SDK's GeocodeResult: only a callback parameter type here (the app makes no forward geocoding call).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
