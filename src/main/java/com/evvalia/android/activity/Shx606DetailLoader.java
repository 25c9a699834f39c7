/*
 * Background job that fetches the full details of the device selected in GlobalConfig, looked up
 * by serial number.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.Device;

import java.util.HashMap;
import java.util.Map;

final class Shx606DetailLoader implements Runnable {
		
		private final SHX606DevicveDetailMenuActivity activity;
		
		Shx606DetailLoader(final SHX606DevicveDetailMenuActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {
			
			// With no device selected, nothing is requested and the stored device keeps its
			// earlier value.
			if(GlobalConfig.deviceLocation !=null) {
				
				Map<String, String> params = new HashMap<String, String>();
		   		params.put("SerialNumber", GlobalConfig.deviceLocation.getSerialnumber());
		   		
		   		// The result goes into a static field of the activity class, so every instance of
		   		// that activity sees it.
		   		SHX606DevicveDetailMenuActivity.device = ApiClient.queryOne("GetDeviceDetial", params, Device.class);
			}
		}
	}
