/*
 * Worker that walks the loaded responses one by one. For each, it posts message 1 with a
 * percentage and a text line, then pauses 200 ms; after the last it posts 2.
 */
package com.evvalia.android.activity;

import android.os.Message;

import com.evvalia.android.entity.SHX913Response;

final class OBDCheckProgressRunnable implements Runnable {
	final OBDCheckHandler handler;

	OBDCheckProgressRunnable(OBDCheckHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		try {
			if (this.handler.activity.responses == null)
				return;
			int i = this.handler.activity.responses.size();
			for (int j = 0; j < i; j++) {
				SHX913Response response = this.handler.activity.responses.get(j);
				// The percent is (j+1)/size×100, truncated: 3 items give 33, 66, then exactly 100.
				// Any exception in the loop ends the walk silently, and message 2 is then never
				// sent.
				this.handler.activity.index = (int) ((double) (j + 1) / i * 100.0D);
				Message msg = this.handler.activity.handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = this.handler.activity.index;
				msg.obj = (response.getName() + "," + response.getName() + "为:"
						+ response.getValue() + response.getDanwei());
				this.handler.activity.handler.sendMessage(msg);
				try {
					Thread.sleep(200L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			this.handler.activity.handler.sendEmptyMessage(2);
			return;
		} catch (Exception e) {
		}
	}
}
