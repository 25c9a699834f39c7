/*
 * Background job that loads the first device page. It builds a search option for the logged-in
 * account, with low entries included, at the activity's page number and page size. It then queries
 * the server, stores the result on the activity and signals the handler.
 */
package com.evvalia.android.activity;

import android.os.Message;
import android.util.Log;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

final class FetchDeviceListTask implements Runnable{

			
			private final OBDDevicelistActivity activity;
			
			FetchDeviceListTask(final OBDDevicelistActivity activity) {
				this.activity = activity;
			}
			
			@Override
			public void run() {
				Log.i(OBDDevicelistActivity.logTag, "Getting Device List....");
						
				ApiClient.init();
				DeviceSearchOpt pageOpt = new DeviceSearchOpt();
				pageOpt.setLoginName(GlobalConfig.getAccount());
				pageOpt.setIncludLow(true);
				pageOpt.setPageIndex(activity.pageNumber);
				pageOpt.setPageSize(activity.pageSize);
				activity.deviceSet = ApiClient.queryList("GetODBDeviceList", "Opt", pageOpt, MobileDevicAndLocationSet.class);
				
				// The message goes out only for a non-null result, so after a failed query the
				// handler callback that closes the progress dialog never runs.
				if(activity.deviceSet != null) {
					// An empty message is enough because the callback reads activity.deviceSet,
					// not the message.
					Message msg = new Message();
					activity.handler.sendMessage(msg);
				}
			}
		}
