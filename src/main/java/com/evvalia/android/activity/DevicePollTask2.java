package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.net.api.ApiClient;

import java.util.TimerTask;

final class DevicePollTask2 extends TimerTask {
    final gaodeMapActivity activity;

    DevicePollTask2(gaodeMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for one row (page 1, size 1) for the current serial and account.
     */
    public final void run() {
        ApiClient.getInstance();
        DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
        if (GlobalConfig.deviceLocation != null) {
            deviceSearchOpt.setSerialnumber(GlobalConfig.deviceLocation.getSerialnumber());
        }
        deviceSearchOpt.setLoginName(GlobalConfig.getAccount());
        deviceSearchOpt.setPageIndex(1);
        deviceSearchOpt.setPageSize(1);
        MobileDevicAndLocation mobileDevicAndLocation = null;
        MobileDevicAndLocationSet result = ApiClient.searchDevices(deviceSearchOpt);
        if (result != null && result.getRows() != null && result.getRows().size() > 0) {
            mobileDevicAndLocation = result.getRows().get(0);
        }
        // Only a returned row replaces the global location; the UI update is then sent through the
        // handler as message 0. A failed or empty search leaves both for the next poll.
        if (mobileDevicAndLocation != null) {
            GlobalConfig.deviceLocation = mobileDevicAndLocation;
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
