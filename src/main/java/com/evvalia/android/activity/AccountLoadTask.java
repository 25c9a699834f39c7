package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

final class AccountLoadTask implements Runnable {
    final account activity;

    AccountLoadTask(account activity) {
        this.activity = activity;
    }

    public final void run() {
        ApiClient.getInstance();
        this.activity.accountInfo = ApiClient.getAccountInfo(GlobalConfig.getSessionKey());
        // The handler is signalled also for a null result, so the progress dialog closes.
        this.activity.infoHandler.sendEmptyMessage(0);
    }
}
