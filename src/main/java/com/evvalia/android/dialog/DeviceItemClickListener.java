package com.evvalia.android.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileDevicAndLocation;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceListDialog owner;

    DeviceItemClickListener(final DeviceListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        if (this.owner.presetDevices == null
                || this.owner.presetDevices.getRows() == null
                || this.owner.presetDevices.getRows().size() <= 0) {
            return;
        }

        // 列表首行为下拉刷新头部，位置需减一
        GlobalConfig.deviceLocation = (MobileDevicAndLocation) this.owner.presetDevices.getRows().get(position - 1);

        if (this.owner.callback != null) {
            this.owner.callback.onResult(GlobalConfig.deviceLocation.getDeviecName());
            this.owner.dismiss();
        }

        this.owner.dismiss();
    }
}
