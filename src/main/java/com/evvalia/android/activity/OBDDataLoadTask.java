/*
 * AsyncTask that clears and refetches the device's OBD state in the background and stores it on
 * the activity. On the UI thread it copies four text values into labels and calls one handler for
 * each of four flags that is set. It also moves two indicators when their numeric values are
 * positive.
 */
package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.ObdInfo;
import com.evvalia.android.entity.SHX913DeviceState;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;

final class OBDDataLoadTask extends AsyncTask {
	final ActivityOBDData activity;

	OBDDataLoadTask(ActivityOBDData activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] args) {
		// Cleared first so that a missing device location leaves deviceState null rather than
		// holding the previous result.
		this.activity.deviceState = null;
		if (GlobalConfig.deviceLocation != null) {
			HashMap params = new HashMap();
			params.clear();
			params.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			this.activity.deviceState = ApiClient.queryObjectByParams("GetOBDStateInfoDeviceState", params,
					SHX913DeviceState.class);
		}
		return this.activity.deviceState;
	}

	protected final void onPostExecute(Object result) {
		SHX913DeviceState state = (SHX913DeviceState) result;
		if (state != null) {
			ObdInfo info = state.getObdInfo();
			if (info != null) {
				this.activity.v049Text.setText(info.getV049());
				this.activity.v041Text.setText(info.getV041());
				this.activity.v043Text.setText(info.getV043());
				this.activity.v046Text.setText(info.getV046());
				// A flag counts as set only for the exact strings "01" or "1"; any other value,
				// including null, leaves its callback uncalled.
				if (("01".equals(info.getV008())) || ("1".equals(info.getV008())))
					ActivityOBDData.onV008Set(this.activity);
				if (("01".equals(info.getV009())) || ("1".equals(info.getV009())))
					ActivityOBDData.onV009Set(this.activity);
				if (("01".equals(info.getV010())) || ("1".equals(info.getV010())))
					ActivityOBDData.onV010Set(this.activity);
				if (("01".equals(info.getV011())) || ("1".equals(info.getV011())))
					ActivityOBDData.onV011Set(this.activity);
				// V055 and V054 are numeric strings; a missing or empty one counts as 0. V055 is
				// scaled down, e.g. "100" gives 2.0.
				float v055 = TextUtils.isEmpty(info.getV055()) ? 0.0F : Float.parseFloat(info.getV055()) / 50.0F;
				if (v055 > 0.0F)
					ActivityOBDData.updateIndicator(this.activity, this.activity.v055Indicator, v055);
				// V054 is passed unscaled, e.g. "3.5" gives 3.5; a zero or negative value leaves
				// the indicator as it was.
				float v054 = TextUtils.isEmpty(info.getV054()) ? 0.0F : Float.parseFloat(info.getV054());
				if (v054 > 0.0F)
					ActivityOBDData.updateIndicator(this.activity, this.activity.v054Indicator, v054);
			}
		}
	}
}
