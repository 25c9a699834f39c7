/*
 * Handles a tap on a row of the device list. It picks the device from whichever set the list shows
 * and stores it as the shared selection in GlobalConfig.deviceLocation. It then reports the
 * device's name through the owner's callback and closes the owner dialog.
 */
package com.evvalia.android.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceListDialog owner;

    DeviceItemClickListener(final DeviceListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // 列表显示的设备：刷新或加载后为deviceSet，否则为父视图的设备列表
        MobileDevicAndLocationSet devices = this.owner.deviceSet != null ? this.owner.deviceSet : this.owner.presetDevices;
        // Taps are ignored while no rows are loaded, so the shared selection stays unchanged.
        if (devices == null
                || devices.getRows() == null
                || devices.getRows().size() <= 0) {
            return;
        }

        // 列表首行为下拉刷新头部，位置需减一
        GlobalConfig.deviceLocation = devices.getRows().get(position - 1);

        if (this.owner.callback != null) {
            this.owner.callback.onResult(GlobalConfig.deviceLocation.getDeviecName());
            this.owner.dismiss();
        }

        this.owner.dismiss();
    }
}
