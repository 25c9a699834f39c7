// Stand-in for the Baidu search SDK's MKShareUrlResult: only a callback parameter type here.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
