/*
 * UI-thread handler that drives the OBD check screen through message codes. Code 0 comes after
 * responses load; it starts the progress thread and fills the list. Code 1 reports each progress
 * step, 2 switches to the finished view, and 3 shows a load-failed toast.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evvalia.android.adapter.ResponseListAdapter;

final class OBDCheckHandler extends Handler {
	final ActivityOBDCheck activity;

	OBDCheckHandler(ActivityOBDCheck activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The progress thread starts before the adapter is set. It reads activity.responses
			// itself and returns at once if they are null.
			new Thread(new OBDCheckProgressRunnable(this)).start();
			if (this.activity.responses != null) {
				this.activity.responseAdapter = new ResponseListAdapter(this.activity);
				this.activity.responseAdapter.setItems(this.activity.responses);
				this.activity.listView.setAdapter(this.activity.responseAdapter);
			}
			break;
		case 1: {
			int i = msg.arg1;
			Object obj = msg.obj;
			this.activity.progressBar.setProgress(i);
			this.activity.progressText
					.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.obd_checking))).append(obj)
							.toString());
			break;
		}
		case 2:
			// Any exception while switching to the finished state is swallowed, so the screen may
			// stay partly in its loading state.
			try {
				this.activity.loadingGif.stopAnimation();
				// The loading animation gives way to the list.
				this.activity.loadingGif.setVisibility(View.GONE);
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.progressBar.setProgress(100);
				this.activity.progressText.setText(this.activity.getString(R.string.obd_check_done));
			} catch (Exception e) {
			}
			break;
		case 3:
			Toast.makeText(this.activity.context, R.string.load_data_failed, Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
