// Stand-in for the Baidu map SDK's Overlay: the common type of what the app adds to MapView.getOverlays().
package com.baidu.mapapi.map;

public abstract class Overlay {
}
