package com.evvalia.android.activity;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

final class AccountLoadTask implements Runnable {
    final account activity;

    AccountLoadTask(account accountVar) {
        this.activity = accountVar;
    }

    public final void run() {
        ApiClient.getInstance();
        this.activity.accountInfo = ApiClient.getAccountInfo(GlobalConfig.getSessionKey());
        // The handler is signalled only for a non-null result. Otherwise nothing dismisses the
        // progress dialog here.
        if (this.activity.accountInfo != null) {
            this.activity.infoHandler.sendEmptyMessage(0);
        }
    }
}
