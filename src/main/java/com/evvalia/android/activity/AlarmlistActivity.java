/*
 * Lists stored alarm messages: onCreate opens MessageDatabase, binds a cursor over all its rows to
 * the list, and starts AlarmListLoader on a background thread; onDestroy closes the database
 * again.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.AlarmCursorAdapter;
import com.evvalia.android.data.local.MessageDatabase;
import com.evvalia.android.entity.MobileDevicAndLocationSet;

/**
 * 报警列表<br>
 * 呈现消息服务收到并保存的报警消息，最新的在前
 */
public class AlarmlistActivity extends BaseActivity {
	static final String TAG = AlarmlistActivity.class.getName();

	ListView listView;
	MessageDatabase messageDb;
	MobileDevicAndLocationSet deviceList;
	/**
	 * AlarmListLoader tells it when the device list has come; the list itself is local.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarmlistactivity);
		listView = (ListView) findViewById(R.id.alarm_list);
		listView.setEmptyView(findViewById(R.id.alarm_list_empty));
		messageDb = new MessageDatabase(this);
		messageDb.open();
		// Column names and view ids pair up by position, serial_number with R.id.sn and so on, so
		// the cursor must contain these columns.
		listView.setAdapter(new AlarmCursorAdapter(this, messageDb.queryAll(),
				new String[] { "serial_number", "title", "context" },
				new int[] { R.id.sn, R.id.lblTitle, R.id.txtDesc }));
		// The loader runs off the main thread, while handler was created with the activity on the
		// main thread, so anything posted to it runs on the UI thread.
		new Thread(new AlarmListLoader(this)).start();
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		messageDb.close();
		super.onDestroy();
	}

}
