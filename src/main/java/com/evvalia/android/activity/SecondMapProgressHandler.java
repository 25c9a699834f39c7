/*
 * Updates the progress and panel views of CopyOfgaodeMapActivity1. Message 0 shows playback
 * progress, message 1 shows the left panel and message 2 shows the right one.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SecondMapProgressHandler extends Handler
{
	final CopyOfgaodeMapActivity1 activity;

	SecondMapProgressHandler(CopyOfgaodeMapActivity1 activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			break;
		case 0:
			if ((this.activity.counter != 0)
					&& (this.activity.trackPoints != null)) {
				// Progress is trackPoints over counter as a percentage: 30 points against a
				// counter of 120 give 25.0, so the bar shows 25 and the title shows 25.0%. A zero
				// counter skips the update.
				float percent = (float) this.activity.trackPoints.size() / this.activity.counter * 100.0F;
				this.activity.progressBar.setProgress((int) percent);
				this.activity.titleView.setText("已完成："
						+ percent + "%");
			}

			break;
		case 1:
			this.activity.leftPanel.setVisibility(View.VISIBLE);
			this.activity.rightPanel.setVisibility(View.GONE);
			break;
		case 2:
			this.activity.leftPanel.setVisibility(View.GONE);
			this.activity.rightPanel.setVisibility(View.VISIBLE);
		}
		super.handleMessage(msg);
	}
}
