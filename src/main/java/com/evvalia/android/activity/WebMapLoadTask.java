/*
 * Runnable that fetches track data for the global device's serial number between the activity's
 * localTime and gpsTime. An empty result shows the push_success text; any other result goes to
 * showTrack. The finally block closes the progress dialog in every case, including a blank serial
 * number.
 */
package com.evvalia.android.activity;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

final class WebMapLoadTask implements Runnable {
    final WebGoogleMapActivity activity;

    WebMapLoadTask(WebGoogleMapActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        try {
            ApiClient.getInstance();
            String serialnumber = GlobalConfig.deviceLocation.getSerialnumber();
            if (serialnumber != null && !serialnumber.equals("")) {
                this.activity.result = ApiClient.queryMapData(serialnumber, this.activity.localTime, this.activity.gpsTime);
                if (this.activity.result == null || this.activity.result.equals("")) {
                    this.activity.showMessage(this.activity.getString(R.string.push_success));
                } else {
                    this.activity.showTrack(this.activity.result);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null deviceLocation, ends the task without a
            // message; finally still closes the dialog.
            return;
        } finally {
            this.activity.progressDialog.dismiss();
        }
    }
}
