/*
 * Receives the signal InitialLoadRunnable sends once the first page arrives. On the looper of the
 * thread that created the dialog, it wires the list's listeners again and shows the loaded rows
 * through a new DeviceLocationAdapter.
 */
package com.evvalia.android.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvalia.android.R;
import com.evvalia.android.adapter.DeviceLocationAdapter;

final class DeviceListHandler extends Handler {
    final DeviceListDialog owner;

    DeviceListHandler(final DeviceListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // The message carries no data; the result is read from owner.deviceSet, and a null set
        // leaves the list untouched.
        if (this.owner.deviceSet == null) {
            return;
        }
        // 初始化列表及监听
        this.owner.listView.setXListViewListener(this.owner.listViewListener);
        View emptyView = this.owner.findViewById(R.id.empty_view);
        this.owner.listView.setEmptyView(emptyView);
        this.owner.listView.setOnItemClickListener(this.owner.itemClickListener);
        this.owner.listView.initialize();

        this.owner.adapter = new DeviceLocationAdapter(this.owner.context);
        this.owner.adapter.setItems(this.owner.deviceSet.getRows());
        this.owner.listView.setAdapter(this.owner.adapter);
    }
}
