/*
 * Background job that fetches the full details of the device selected in GlobalConfig, looked up
 * by serial number, and stores them in the activity's device field.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.Device;

import java.util.HashMap;
import java.util.Map;

final class Shx008DetailLoader implements Runnable {
		
		private final SHX008DevicveDetailMenuActivity1 activity;
		
		Shx008DetailLoader(final SHX008DevicveDetailMenuActivity1 activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {
			
			// With no device selected, nothing is requested and activity.device keeps its earlier
			// value.
			if(GlobalConfig.deviceLocation !=null) {
				
				Map<String, String> params = new HashMap<String, String>();
		   		params.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
		   		
		   		activity.device = ApiClient.queryOne("GetDeviceDetial", params, Device.class);
		
			}
		}
	}
