// Stand-in for the AMap services SDK's PoiResult: only a callback parameter type here (the app searches with the old SDK).
package com.amap.api.services.poisearch;

public class PoiResult {
}
