// Stand-in for the AMap services SDK's BusRouteResult: only a callback parameter type here (routes come from the old SDK's Route).
package com.amap.api.services.route;

public class BusRouteResult {
}
