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

	OBDDataLoadTask(ActivityOBDData paramActivityOBDData) {
		this.activity = paramActivityOBDData;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// Cleared first, so a missing device location yields null instead of the previous state.
		this.activity.deviceState = null;
		if (GlobalConfig.deviceLocation != null) {
			HashMap localHashMap = new HashMap();
			localHashMap.clear();
			localHashMap.put("Serialnumber", GlobalConfig.deviceLocation.getSerialnumber());
			this.activity.deviceState = ApiClient.queryObjectByParams("GetOBDStateInfoDeviceState", localHashMap,
					SHX913DeviceState.class);
		}
		return this.activity.deviceState;
	}

	/**
	 * Runs on the UI thread. A null state or null OBD info leaves every field unchanged.
	 */
	protected final void onPostExecute(Object paramObject) {
		SHX913DeviceState localSHX913DeviceState = (SHX913DeviceState) paramObject;
		if (localSHX913DeviceState != null) {
			ObdInfo localObdInfo = localSHX913DeviceState.getObdInfo();
			if (localObdInfo != null) {
				this.activity.v049Text.setText(localObdInfo.getV049());
				this.activity.v041Text.setText(localObdInfo.getV041());
				this.activity.v043Text.setText(localObdInfo.getV043());
				this.activity.v046Text.setText(localObdInfo.getV046());
				// Only "01" or "1" marks a flag as set. Any other value, including null, is
				// skipped and nothing is unset.
				if (("01".equals(localObdInfo.getV008())) || ("1".equals(localObdInfo.getV008())))
					ActivityOBDData.onV008Set(this.activity);
				if (("01".equals(localObdInfo.getV009())) || ("1".equals(localObdInfo.getV009())))
					ActivityOBDData.onV009Set(this.activity);
				if (("01".equals(localObdInfo.getV010())) || ("1".equals(localObdInfo.getV010())))
					ActivityOBDData.onV010Set(this.activity);
				if (("01".equals(localObdInfo.getV011())) || ("1".equals(localObdInfo.getV011())))
					ActivityOBDData.onV011Set(this.activity);
				// V055 and V054 are numeric strings; a missing or empty one counts as 0. V055 is
				// scaled down, e.g. "100" gives 2.0.
				float f1 = TextUtils.isEmpty(localObdInfo.getV055()) ? 0.0F : Float.parseFloat(localObdInfo.getV055()) / 50.0F;
				// Zero or negative values leave the indicator as it was.
				if (f1 > 0.0F)
					ActivityOBDData.updateIndicator(this.activity, this.activity.v055Indicator, f1);
				float f2 = TextUtils.isEmpty(localObdInfo.getV054()) ? 0.0F : Float.parseFloat(localObdInfo.getV054());
				if (f2 > 0.0F)
					ActivityOBDData.updateIndicator(this.activity, this.activity.v054Indicator, f2);
			}
		}
	}
}
