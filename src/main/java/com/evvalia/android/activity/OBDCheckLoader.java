/*
 * Background job that fetches the device's check responses by serial number and stores them on the
 * activity. It signals the handler with 0 on success or 3 when the result is null.
 */
package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class OBDCheckLoader implements Runnable {
	final ActivityOBDCheck activity;

	OBDCheckLoader(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	public final void run() {
		// With no device location nothing is fetched and no message is sent.
		if (GlobalConfig.deviceLocation != null) {
			HashMap params = new HashMap();
			params.clear();
			params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			this.activity.responses = ApiClient.queryListByParams("GetSHX913SHX913Resp", params, SHX913Response.class);
			if (this.activity.responses != null) {
				this.activity.handler.sendEmptyMessage(0);
			} else {
				this.activity.handler.sendEmptyMessage(3);
			}
		}
	}
}
