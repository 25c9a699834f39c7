/*
 * Runs one poll of the message server on each tick of the Timer that PopMessageServer schedules,
 * so it executes on that timer's background thread. A fetched message is marked as incoming,
 * broadcast inside the app, saved to the local message database and shown as a notification that
 * opens the alarm list. When nothing comes back, the tick does nothing.
 */
package com.evvalia.android.Server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.evvalia.android.R;
import com.evvalia.android.activity.AlarmlistActivity;
import com.evvalia.android.data.local.MessageDatabase;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.android.entity.UserMessageQuery;

import java.util.TimerTask;

final class PopMessageTask extends TimerTask {
	 
	/**
	 * The owning service supplies the context for the broadcast, the database and the
	 * notification.
	 */
	final PopMessageServer server;

	PopMessageTask(PopMessageServer service) {
		server = service;
	}

	@Override
	public final void run() {

		ApiClient.init();
		
		UserMessageQuery query = ApiClient.fetchMessage();
		
		if(query != null ){
			
			// Marking it as from the server makes MessageListAdapter draw it with the
			// received-message layout.
			query.setFrom(true);
			Intent intent = new Intent();
			intent.setAction("com.evvalia.android.send_data");
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", query);
			intent.putExtras(bundle);

	      
			server.sendBroadcast(intent);
		}
		
		if (query !=null) {
			MessageDatabase messageDb = new MessageDatabase(server.getApplicationContext());

			if (!messageDb.isOpen()) {
				messageDb.open();
			}
			messageDb.insert(query);
			messageDb.close();
			NotificationManager notificationManager = (NotificationManager) server
					.getSystemService(server.NOTIFICATION_SERVICE);
			Notification notification = new Notification(
					R.drawable.icon72, query.getTitle(),
					System.currentTimeMillis());
			// 声音和震动的方式
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			// 点击后自动清除通知
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			Intent intent = new Intent(server.getApplicationContext(),
					AlarmlistActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(
					server.getApplicationContext(), 0, intent, 0);
			notification.setLatestEventInfo(
					server.getApplicationContext(), query.getTitle(), query.getContext(),
					contentIntent);

			// A fixed id of 0 means each new message replaces the previous notification instead of
			// stacking.
			notificationManager.notify(0, notification);
		}
	}
}
