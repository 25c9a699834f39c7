// Stand-in for the Baidu location SDK's BDLocationListener: receives fixes (and POI fixes, which the stand-in never sends).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
