// Stand-in for the AMap services SDK's PoiItemDetail: only a callback parameter type here.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
