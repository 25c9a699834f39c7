// Stand-in for the Baidu map SDK's MKGeneralListener: the type of BMapManager.init's listener (the app passes null).
package com.baidu.mapapi;

public interface MKGeneralListener {
}
