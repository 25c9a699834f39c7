/*
 * Turns XListView pull gestures into delayed reloads: each gesture posts a new runnable on the
 * dialog's handler, which runs it 2000 ms later on that handler's thread.
 */
package com.evvalia.android.dialog;

import com.evvalia.android.view.XListView;

/**
 * 设备列表刷新监听器
 *
 */
final class DeviceListRefreshListener implements
		XListView.IXListViewListener {

	final DeviceListDialog owner;

	DeviceListRefreshListener(final DeviceListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.handler.postDelayed(new RefreshDevicesRunnable(this), 2000);
	}

	@Override
	public final void onLoadMore() {
		owner.handler.postDelayed(new LoadMoreDevicesRunnable(this), 2000);
	}

}
